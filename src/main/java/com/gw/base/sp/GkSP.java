/*
 * Tells GwSpHelper how to obtain a provider for the annotated type. It sets the class to
 * instantiate when ServiceLoader finds no provider, whether one instance is cached, and an
 * optional loader class.
 */
package com.gw.base.sp;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务提供者的配置, 由GwSpHelper读取
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GkSP {

    Class<?> placeHolderClass() default Void.class;

    boolean singleton() default true;

    // GiSpLoader.class: 不使用加载器
    Class<? extends GiSpLoader> loader() default GiSpLoader.class;
}
