/*
 * Marks a method whose body forwards to invokeSelf. The two names give a public static fallback
 * with the same parameter types, used when no implementation is registered. It is kept at run time
 * so expectMethod can read it.
 */
package com.gw.base.lang.invoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个由{@link GkMethodHand#invokeSelf(Object...)}转发的方法;
 * 没有注册的实现时, 调用expectClassName的静态方法expectMethodName
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GaMethodHandDefine {

    String expectClassName() default "";

    String expectMethodName() default "";
}
