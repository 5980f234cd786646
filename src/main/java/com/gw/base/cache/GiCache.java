/*
 * Declares a named key-value cache with put, put-if-absent, typed reads, loader-backed reads,
 * eviction and clearing. getString is simply the typed get with String.class.
 */
package com.gw.base.cache;

import java.util.concurrent.Callable;

public interface GiCache {

    String getName();

    Object getNativeCache();

    void put(Object key, Object value);

    Object putIfAbsent(Object key, Object value);

    Object getObject(Object key);

    <T> T get(Object key, Class<T> type);

    default String getString(Object key) {
        return get(key, String.class);
    }

    <T> T get(Object key, Callable<T> valueLoader);

    void evict(Object key);

    void clear();
}
