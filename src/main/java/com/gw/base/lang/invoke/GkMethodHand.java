/*
 * Routes a call from an annotated method to a static implementation, found by the caller's class
 * and method name read from the stack. implFromClass fills a shared static registry. Calls made
 * before registration fall back to the class named in the annotation. Exceptions from the target
 * reach the caller unwrapped; other reflection failures become GwException.
 */
package com.gw.base.lang.invoke;

import com.gw.base.exception.GwException;
import com.gw.base.util.GutilClass;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 方法句柄: 把{@link GaMethodHandDefine}方法的调用转发到它的实现
 */
public class GkMethodHand {

    /**
     * Class references are retained so that frames can return getDeclaringClass and getMethodType.
     */
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    // implClass#implMethod -> 实现方法
    private static final Map<String, Method> IMPLS = new ConcurrentHashMap<>();

    public static void implFromClass(Class<?> clazz) {
        for (Method method : clazz.getDeclaredMethods()) {
            GaMethodHandImpl impl = method.getAnnotation(GaMethodHandImpl.class);
            if (impl != null) {
                // Lets private implementation methods, like those in CoreTest, be invoked.
                method.setAccessible(true);
                // comity: 不替换已注册的实现
                IMPLS.putIfAbsent(impl.implClass().getName() + "#" + impl.implMethod(), method);
            }
        }
    }

    /**
     * 以args调用调用者({@link GaMethodHandDefine}方法)的实现
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeSelf(Object... args) {
        // Frame 0 is invokeSelf itself; skipping it yields the annotated method that called it.
        StackWalker.StackFrame caller = WALKER.walk(frames -> frames.skip(1).findFirst()).orElseThrow();
        // The key holds no parameter types, so overloads with one name share an implementation.
        String key = caller.getDeclaringClass().getName() + "#" + caller.getMethodName();
        try {
            Method impl = IMPLS.get(key);
            if (impl == null) {
                impl = expectMethod(caller);
            }
            // The receiver is null, so implementations and fallbacks must be static. The result is
            // cast unchecked to the type the caller expects.
            return (T) impl.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Rethrows the implementation's own exception, checked or not, without wrapping it.
            throw GkMethodHand.<RuntimeException>sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new GwException("方法实现调用失败:{}", key, e);
        }
    }

    private static Method expectMethod(StackWalker.StackFrame caller) throws ReflectiveOperationException {
        Method define = caller.getDeclaringClass().getDeclaredMethod(
                caller.getMethodName(), caller.getMethodType().parameterArray());
        GaMethodHandDefine hand = define.getAnnotation(GaMethodHandDefine.class);
        if (hand == null || !GutilClass.isPresent(hand.expectClassName(), null)) {
            throw new GwException("没有方法实现:{}", define);
        }
        // The fallback must be public, since getMethod finds only public methods, and must take
        // the define method's parameter types.
        return GutilClass.forName(hand.expectClassName(), null)
                .getMethod(hand.expectMethodName(), define.getParameterTypes());
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
