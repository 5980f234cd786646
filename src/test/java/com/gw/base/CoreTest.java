/*
 * Tests the per-thread tracer id, reading GaApiAction with its defaults at run time, and
 * GkMethodHand dispatch. The method-hand registry is static, so the order of implFromClass calls
 * in the test decides which implementation runs.
 */
package com.gw.base;

import com.gw.base.active.support.GwTracerHolder;
import com.gw.base.api.annotation.GaApiAction;
import com.gw.base.cache.GwCacheManager;
import com.gw.base.cache.support.GwMemoryCacheManager;
import com.gw.base.data.page.GiPager;
import com.gw.base.def.annotation.GaParameter;
import com.gw.base.exception.GwException;
import com.gw.base.lang.invoke.GaMethodHandDefine;
import com.gw.base.lang.invoke.GaMethodHandImpl;
import com.gw.base.lang.invoke.GkMethodHand;
import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

class CoreTest {

    @Test
    void tracerIdIsPerThread() throws InterruptedException {
        GwTracerHolder.setTracerId("t-1");
        AtomicReference<String> other = new AtomicReference<>("unset");
        Thread thread = new Thread(() -> other.set(GwTracerHolder.getTracerId()));
        thread.start();
        thread.join();
        assertEquals("t-1", GwTracerHolder.getTracerId());
        // The new thread sees null, so the id set here is not passed on to other threads.
        assertNull(other.get());
    }

    @GaApiAction(name = "login", cfg = @GaParameter(name = "limit", value = "5"))
    void login() {
    }

    @Test
    void apiActionIsReadAtRunTimeWithDefaults() throws NoSuchMethodException {
        GaApiAction action = CoreTest.class.getDeclaredMethod("login").getAnnotation(GaApiAction.class);
        assertEquals("login", action.name());
        assertEquals("5", action.cfg()[0].value());
        // Unset tags default to one empty string, and pager defaults to GiPager.class.
        assertArrayEquals(new String[]{""}, action.tags());
        assertEquals(GiPager.class, action.pager());
    }

    @GaMethodHandDefine
    static String greeting(String name) {
        // Dispatched by this method's class and name to whatever implementation is registered
        // under them.
        return GkMethodHand.invokeSelf(name);
    }

    @GaMethodHandDefine
    static String unimplemented() {
        return GkMethodHand.invokeSelf();
    }

    static class FirstImpl {
        @GaMethodHandImpl(implClass = CoreTest.class, implMethod = "greeting", type = GaMethodHandImpl.ImplType.comity)
        private static String greeting(String name) {
            return "first " + name.trim();
        }
    }

    static class SecondImpl {
        /**
         * Same key as FirstImpl. implFromClass keeps the first registration, so once FirstImpl is
         * in, this one is never called.
         */
        @GaMethodHandImpl(implClass = CoreTest.class, implMethod = "greeting", type = GaMethodHandImpl.ImplType.comity)
        private static String greeting(String name) {
            return "second " + name;
        }
    }

    @Test
    void methodHandRunsTheFirstRegisteredImpl() {
        // The default cache manager is the in-memory one.
        assertInstanceOf(GwMemoryCacheManager.class, GwCacheManager.getCacheManager());
        GkMethodHand.implFromClass(FirstImpl.class);
        GkMethodHand.implFromClass(SecondImpl.class);
        // The first registration wins, so greeting uses FirstImpl and trims the name.
        assertEquals("first ann", greeting("ann"));
        // 实现自己的异常不被包装
        assertThrows(NullPointerException.class, () -> greeting(null));
        // With no implementation and no fallback class, invokeSelf throws a GwException whose
        // message includes the method.
        assertTrue(assertThrows(GwException.class, CoreTest::unimplemented).getMessage().contains("unimplemented"));
    }
}
