/*
 * Tests activation through registered activers, and the aspect proxy around a lambda. Both rely on
 * static shared state. Gw.beans keeps every registration for the JVM, newest first, and the log
 * list gathers aspect events over all calls.
 */
package com.gw.base;

import com.gw.base.active.GiActivable;
import com.gw.base.active.GiActiver;
import com.gw.base.aop.GiProxyAspect;
import com.gw.base.exception.GwException;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ActiveProxyTest {

    public static class User implements GiActivable {
    }

    public static class Admin implements GiActivable {
    }

    /**
     * Records each active and deactive call as a pair and returns a fixed instance from active().
     */
    static class Recorder<U extends GiActivable> implements GiActiver<U> {
        final List<Object> calls = new ArrayList<>();
        final U active;

        Recorder(U active) {
            this.active = active;
        }

        public U active() {
            return active;
        }

        public void active(U activable) {
            calls.add(List.of("active", activable));
        }

        public void deactive(U activable) {
            calls.add(List.of("deactive", activable));
        }
    }

    @Test
    void activesThroughTheRegisteredActiver() {
        User user = new User();
        Recorder<User> activer = new Recorder<>(user);
        // Registered with User.class as its only type argument, which is the key the activer
        // lookup uses.
        Gw.beans.registerBean(activer, User.class);
        user.active();
        user.deactive();
        assertEquals(List.of(List.of("active", user), List.of("deactive", user)), activer.calls);
        // getActive returns what the activer's active() supplies, here the same user.
        assertSame(user, GiActiver.getActive(User.class));
        new Admin().active();
        // With nothing registered for Admin, activating does not fail and getActive gives null.
        assertNull(GiActiver.getActive(Admin.class));
        Gw.beans.registerBean(new Recorder<GiActivable>(new User()), Admin.class);
        // An activer registered for Admin whose active() supplies a User makes getActive throw,
        // with both class names in the message.
        String wrong = assertThrows(GwException.class, () -> GiActiver.getActive(Admin.class)).getMessage();
        assertTrue(wrong.contains(User.class.getName()) && wrong.contains(Admin.class.getName()));
    }

    public interface Greeter {
        String greet(String name);
    }

    static final List<String> log = new ArrayList<>();

    /**
     * before returns this flag, so the test can switch whether the target runs.
     */
    static boolean proceed;

    public static class LogAspect implements GiProxyAspect {
        public boolean before(Object target, Method method, Object[] args) {
            log.add("before");
            return proceed;
        }

        public boolean after(Object target, Method method, Object[] args, Object result) {
            log.add("after " + result);
            return true;
        }

        public boolean afterException(Object target, Method method, Object[] args, Throwable throwable) {
            log.add("exception " + throwable.getClass().getSimpleName());
            return true;
        }
    }

    @Test
    void proxyRunsTheAspectAroundEachCall() {
        proceed = true;
        Greeter hello = name -> {
            log.add("greet " + name);
            return "hello " + name.trim();
        };
        Greeter greeter = GiProxyAspect.proxy(hello, LogAspect.class);
        assertEquals("hello Ann", greeter.greet("Ann"));
        // null makes name.trim() throw. afterException returns true, so the proxy rethrows the
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> greeter.greet(null));
        proceed = false;
        // With proceed false only before runs, and the proxy returns null.
        assertNull(greeter.greet("Bob"));
        // The expected log assumes this test is the only writer to log.
        assertEquals(List.of("before", "greet Ann", "after hello Ann",
                "before", "greet null", "exception NullPointerException", "before"), log);
    }
}
