/*
 * Keeps one cache per name. Each cache is created on the first request for the name and reused
 * after that.
 */
package com.gw.base.cache.support;

import com.gw.base.cache.GiCache;
import com.gw.base.cache.GiCacheManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的缓存管理器, 第一次使用名称时创建{@link GwTtlMapCache}
 */
public class GwMemoryCacheManager implements GiCacheManager {

    private final Map<String, GiCache> caches = new ConcurrentHashMap<>();

    @Override
    public GiCache getCache(String name) {
        // The method reference resolves to the String constructor, so each cache's getName returns
        // the name it was created under.
        return caches.computeIfAbsent(name, GwTtlMapCache::new);
    }

    @Override
    public Collection<String> getCacheNames() {
        // A read-only view of the live key set, so caches created later also appear in it.
        return Collections.unmodifiableSet(caches.keySet());
    }
}
