/*
 * Creates an instance through the no-argument constructor.
 */
package com.gw.base.util;

import com.gw.base.exception.GwException;

import java.lang.reflect.Constructor;

/**
 * 反射工具, 失败时抛出GwException
 */
public class GutilReflection {

    public static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // setAccessible lets private and package-private constructors be used.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Exceptions become GwException with the class name in the message and the original as
            // cause; Errors are not caught.
            throw new GwException("无法创建实例:{}", clazz.getName(), e);
        }
    }
}
