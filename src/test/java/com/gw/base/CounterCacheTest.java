/*
 * Tests counters, named caches and TTL expiry against the in-memory implementations. The manager
 * and its named counters are shared, so the assertions assume no other test uses these names.
 */
package com.gw.base;

import com.gw.base.atomic.GiLongAdder;
import com.gw.base.atomic.GiLongAdderManager;
import com.gw.base.cache.GiCache;
import com.gw.base.cache.GiCacheManager;
import com.gw.base.cache.GiTtlCache;
import com.gw.base.cache.GwCacheManager;
import com.gw.base.exception.GwException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CounterCacheTest {

    @Test
    void countersAreNewEachCallAndOneAName() {
        GiLongAdder first = GiLongAdder.get();
        // GiLongAdder.get() returns a fresh counter on each call.
        assertNotSame(first, GiLongAdder.get());
        first.add(5);
        first.increment();
        first.decrement();
        first.decrement();
        // 5 + 1 - 1 - 1 = 4, so sumThenReset returns 4 and leaves 0.
        assertEquals(4, first.sumThenReset());
        assertEquals(0, first.sum());

        GiLongAdderManager manager = GiLongAdderManager.get();
        // The manager is a single shared instance.
        assertSame(manager, GiLongAdderManager.get());
        manager.get("login").increment();
        assertEquals(1, manager.get("login").sum());
        assertNotSame(manager.get("login"), manager.get("logout"));
    }

    @Test
    void namedCachesKeepTheirEntries() {
        GiCacheManager manager = GwCacheManager.getCacheManager();
        GiCache users = manager.getCache("users");
        assertSame(users, manager.getCache("users"));
        assertTrue(manager.getCacheNames().contains("users"));
        users.put("a", "Alice");
        assertEquals("Alice", users.getString("a"));
        assertNull(manager.getCache("orders").getObject("a"));
        assertNull(users.putIfAbsent("b", "Bob"));
        // The live entry stays: putIfAbsent returns Bob and does not store Bill.
        assertEquals("Bob", users.putIfAbsent("b", "Bill"));
        assertEquals("Carol", users.get("c", () -> "Carol"));
        // The loaded value was stored, so the second loader is not used.
        assertEquals("Carol", users.get("c", () -> "Other"));
        users.evict("a");
        assertNull(users.getObject("a"));
        users.clear();
        // After clear the typed get finds nothing, and null passes the cast.
        assertNull(users.get("b", String.class));
    }

    @Test
    void ttlEntriesExpire() throws InterruptedException {
        GiTtlCache cache = GwCacheManager.getTtlCache();
        cache.put("token", "t", 300);
        cache.put("code", "c", 300);
        cache.put("forever", "f");
        assertEquals("t", cache.getObject("token"));
        long left = cache.pttl("token");
        // The time left is positive and at most the 300 ms ttl.
        assertTrue(left > 0 && left <= 300, "pttl " + left);
        assertEquals(-1, cache.pttl("forever"));
        Thread.sleep(400);
        // After 400 ms the code entry has expired, so putIfAbsent replaces it and returns null.
        assertNull(cache.putIfAbsent("code", "c2"));
        assertEquals("c2", cache.getObject("code"));
        assertNull(cache.getObject("token"));
        assertEquals(-2, cache.pttl("token"));

        Exception failure = new Exception("down");
        GwException thrown = assertThrows(GwException.class, () -> cache.get("x", () -> {
            throw failure;
        }));
        // The loader's checked exception is kept as the cause of the wrapping GwException.
        assertSame(failure, thrown.getCause());
    }
}
