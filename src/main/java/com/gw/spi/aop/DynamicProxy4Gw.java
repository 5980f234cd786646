/*
 * Wraps a target so the aspect runs before and after each call through the target's interfaces.
 */
package com.gw.spi.aop;

import com.gw.base.aop.GiProxyAspect;

import java.lang.reflect.InvocationTargetException;

/**
 * {@link GiProxyAspect#proxy(Object, GiProxyAspect)}的实现: 基于JDK动态代理
 */
public class DynamicProxy4Gw {

    // 用target的ClassLoader: 调用者的类不一定在上下文ClassLoader中
    public static <T> T proxy(T target, GiProxyAspect aspect) {
        Class<?> targetClass = target.getClass();
        return GiProxyAspect.newProxyInstance(targetClass.getClassLoader(), (proxy, method, args) -> {
            // When before returns false, the target is skipped and the call returns null.
            if (!aspect.before(target, method, args)) {
                return null;
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // true rethrows the target's own exception; false swallows it and returns null.
                if (aspect.afterException(target, method, args, e.getCause())) {
                    throw e.getCause();
                }
                return null;
            }
            // The return value of after is not used.
            aspect.after(target, method, args, result);
            return result;
        }, targetClass.getInterfaces());
    }
}
