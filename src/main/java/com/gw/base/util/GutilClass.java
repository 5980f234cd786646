/*
 * Loads classes by name without initializing them. It uses the thread's context loader, or this
 * class's own loader when that is null.
 */
package com.gw.base.util;

/**
 * Class工具, classLoader为null时使用默认的ClassLoader
 */
public class GutilClass {

    public static ClassLoader getDefaultClassLoader() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        return classLoader != null ? classLoader : GutilClass.class.getClassLoader();
    }

    public static boolean isPresent(String className, ClassLoader classLoader) {
        try {
            forName(className, classLoader);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static Class<?> forName(String className, ClassLoader classLoader) throws ClassNotFoundException {
        // With initialize set to false, checking presence does not run static initializers.
        return Class.forName(className, false, classLoader != null ? classLoader : getDefaultClassLoader());
    }
}
