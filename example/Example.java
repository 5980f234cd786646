/*
 * Calls each framework service once and prints what it returns. The services are a named counter,
 * a named cache and a TTL cache, a delegating password encoder over a custom encoder, an aspect
 * proxy around a lambda, and an activer registered in the bean registry. Each step gets its
 * service through a static accessor.
 */
import com.gw.base.Gw;
import com.gw.base.active.GiActivable;
import com.gw.base.active.GiActiver;
import com.gw.base.aop.GiProxyAspect;
import com.gw.base.atomic.GiLongAdderManager;
import com.gw.base.cache.GiTtlCache;
import com.gw.base.cache.GwCacheManager;
import com.gw.base.crypto.password.GiPasswordEncoder;
import com.gw.base.crypto.password.GwPasswordEncoderFactories;

import java.lang.reflect.Method;

public class Example {

    public interface Greeter {
        String greet(String name);
    }

    /**
     * In DynamicProxy4Gw, returning true from before lets the target run, and returning true from
     * afterException rethrows the target's exception.
     */
    public static class LogAspect implements GiProxyAspect {
        public boolean before(Object target, Method method, Object[] args) {
            System.out.println("aspect before " + method.getName());
            return true;
        }

        public boolean after(Object target, Method method, Object[] args, Object result) {
            System.out.println("aspect after " + method.getName() + " -> " + result);
            return true;
        }

        public boolean afterException(Object target, Method method, Object[] args, Throwable throwable) {
            return true;
        }
    }

    public static class User implements GiActivable {
    }

    /**
     * active() makes a new User on each call; active(User) only prints the simple class name.
     */
    public static class UserActiver implements GiActiver<User> {
        public User active() {
            return new User();
        }

        public void active(User user) {
            System.out.println("activer: active " + user.getClass().getSimpleName());
        }

        public void deactive(User user) {
        }
    }

    /**
     * Reverses the raw password, so "secret" encodes to "terces". matches encodes again and
     * compares.
     */
    public static class Reverse implements GiPasswordEncoder {
        public String encode(CharSequence rawPassword) {
            return new StringBuilder(rawPassword).reverse().toString();
        }

        public boolean matches(CharSequence rawPassword, String encodedPassword) {
            return encode(rawPassword).equals(encodedPassword);
        }
    }

    public static void main(String[] args) {
        // The counter named login is created on first use, so after add(3) the sum printed is 3.
        GiLongAdderManager.get().get("login").add(3);
        System.out.println("counter login = " + GiLongAdderManager.get().get("login").sum());

        GwCacheManager.getCacheManager().getCache("users").put("ann", "Ann Lee");
        // The cache is fetched by the same name again, and the entry put just above is read back.
        System.out.println("cache users/ann = " + GwCacheManager.getCacheManager().getCache("users").getObject("ann"));
        GiTtlCache ttl = GwCacheManager.getTtlCache();
        // The ttl is 60000 ms, so pttl prints the time left, a little under 60000.
        ttl.put("token", "t-42", 60000);
        System.out.println("ttl token = " + ttl.getObject("token") + ", pttl " + ttl.pttl("token"));

        // Registered before the delegating encoder is built. encode then gives "{rev}terces",
        // "secret" matches it and "wrong" does not.
        GwPasswordEncoderFactories.registerEncoder("rev", new Reverse());
        GiPasswordEncoder encoder = GwPasswordEncoderFactories.createDelegatingPasswordEncoder("rev");
        String encoded = encoder.encode("secret");
        System.out.println("password " + encoded + ", secret matches: " + encoder.matches("secret", encoded)
                + ", wrong matches: " + encoder.matches("wrong", encoded));

        Greeter hello = name -> "hello " + name;
        // greet on the proxy prints the aspect's before line, runs the lambda, then prints the
        // after line with "hello Ann".
        Greeter greeter = GiProxyAspect.proxy(hello, LogAspect.class);
        System.out.println("proxy returned: " + greeter.greet("Ann"));

        // Registered with User.class as its only type argument, the same key GwWebActiver looks
        // up. ActiveProxyTest shows active() on a User then reaching the activer's active(User).
        Gw.beans.registerBean(new UserActiver(), User.class);
        new User().active();
    }
}
