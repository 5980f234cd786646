/*
 * Describes an aspect with hooks that run before a call, after it returns and after it throws. Its
 * static helpers wrap a target with an aspect through GkMethodHand.invokeSelf or build a JDK
 * dynamic proxy.
 */
package com.gw.base.aop;

import com.gw.base.lang.invoke.GaMethodHandDefine;
import com.gw.base.lang.invoke.GkMethodHand;
import com.gw.base.util.GutilClass;
import com.gw.base.util.GutilReflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 切面
 *
 */
public interface GiProxyAspect {
    
    static <T> T proxy(T target, Class<? extends GiProxyAspect> aspectClass) {
        // Creates a new aspect object from the class on each call and passes it to the instance
        // overload.
        GiProxyAspect aspect = GutilReflection.newInstance(aspectClass);
        return proxy(target, aspect);
    }

    @GaMethodHandDefine(expectClassName = "com.gw.spi.aop.DynamicProxy4Gw", expectMethodName = "proxy")
    static <T> T proxy(T target, GiProxyAspect aspect) {
        return GkMethodHand.invokeSelf(target, aspect);
    }

    static <T> T newProxyInstance(ClassLoader classloader, InvocationHandler invocationHandler, Class<?> ... interfaces) {
        // This is an unchecked cast, so T must be one of the given interfaces or the caller's
        // assignment throws ClassCastException. Proxy also rejects non-interface types and a null
        // handler.
        return (T) Proxy.newProxyInstance(classloader, interfaces, invocationHandler);
    }

    static <T> T newProxyInstance(InvocationHandler invocationHandler, Class<?> ... interfaces) {
        return newProxyInstance(GutilClass.getDefaultClassLoader(), invocationHandler, interfaces);
    }

    boolean before(Object target, Method method, Object[] args);

    boolean after(Object target, Method method, Object[] args, Object result);

    boolean afterException(Object target, Method method, Object[] args, Throwable throwable);
}
