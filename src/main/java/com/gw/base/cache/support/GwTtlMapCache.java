/*
 * Stores each value with an absolute expiry time and treats an expired entry as absent on every
 * read, removing it at that read. Plain puts, putIfAbsent and loaded values never expire. Only the
 * ttl put sets an expiry.
 */
package com.gw.base.cache.support;

import com.gw.base.cache.GiTtlCache;
import com.gw.base.exception.GwException;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于ConcurrentHashMap的缓存, 条目可以设置存活时间(毫秒)
 */
public class GwTtlMapCache implements GiTtlCache {

    // 永不过期
    private static final long NEVER = -1;

    private final String name;

    private final ConcurrentHashMap<Object, Entry> store = new ConcurrentHashMap<>();

    public GwTtlMapCache() {
        this(null);
    }

    public GwTtlMapCache(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getNativeCache() {
        return store;
    }

    @Override
    public void put(Object key, Object value) {
        store.put(key, new Entry(value, NEVER));
    }

    @Override
    public void put(Object key, Object value, long ttl) {
        // Expiry is now plus ttl in ms: a put at 1000 with ttl 300 expires at 1300. A ttl of 0
        // gives an entry that already reads as expired.
        store.put(key, new Entry(value, System.currentTimeMillis() + ttl));
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Entry entry = new Entry(value, NEVER);
        // merge is atomic per key. It keeps a live old entry and replaces an expired one with the
        // fresh entry.
        Entry kept = store.merge(key, entry, (old, fresh) -> old.expired() ? fresh : old);
        // An identity test. It returns null when this call's entry went in, whether the key was
        // absent or expired, and otherwise the live value that stayed.
        return kept == entry ? null : kept.value;
    }

    @Override
    public Object getObject(Object key) {
        Entry entry = live(key);
        return entry == null ? null : entry.value;
    }

    @Override
    public <T> T get(Object key, Class<T> type) {
        // A null value passes the cast; a value of another class throws ClassCastException.
        return type.cast(getObject(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(Object key, Callable<T> valueLoader) {
        Entry entry = live(key);
        // A stored null counts as present, so the loader is not called again for that key.
        if (entry != null) {
            return (T) entry.value;
        }
        T value;
        try {
            value = valueLoader.call();
        } catch (Exception e) {
            // Checked loader failures are wrapped. The key fills the placeholder, and the
            // exception becomes the cause.
            throw new GwException("缓存加载失败:{}", key, e);
        }
        // Loaded values are stored without expiry.
        put(key, value);
        return value;
    }

    @Override
    public void evict(Object key) {
        store.remove(key);
    }

    @Override
    public void clear() {
        store.clear();
    }

    /**
     * 同Redis PTTL: 剩余毫秒, -1没有过期时间, -2不存在或已过期
     */
    @Override
    public long pttl(Object key) {
        Entry entry = live(key);
        if (entry == null) {
            return -2;
        }
        // An entry put with ttl 60000 and queried 200 ms later gives 59800.
        return entry.expireAt == NEVER ? -1 : entry.expireAt - System.currentTimeMillis();
    }

    // 过期的条目读作不存在
    private Entry live(Object key) {
        Entry entry = store.get(key);
        if (entry != null && entry.expired()) {
            // The two-argument remove deletes only this expired entry, so a value put meanwhile by
            // another thread survives.
            store.remove(key, entry);
            return null;
        }
        return entry;
    }

    private record Entry(Object value, long expireAt) {

        boolean expired() {
            // At exactly expireAt the entry already counts as expired.
            return expireAt != NEVER && expireAt <= System.currentTimeMillis();
        }
    }
}
