/*
 * Marks a static method as the implementation of the method named by implClass and implMethod.
 * implFromClass registers it under the key class name#method and does not read type, so the first
 * registration for a key always stays.
 */
package com.gw.base.lang.invoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注implClass#implMethod的实现方法, 由{@link GkMethodHand#implFromClass(Class)}注册
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GaMethodHandImpl {

    Class<?> implClass();

    String implMethod();

    ImplType type();

    enum ImplType {
        // 谦让: 不替换已有实现
        comity
    }
}
