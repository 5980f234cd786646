/*
 * Provides process-wide accessors for a cache manager and a TTL cache. Each public method
 * delegates to GkMethodHand.invokeSelf, and the private underscore methods are registered as
 * implementations that return in-memory defaults built when the class loads.
 */
package com.gw.base.cache;

import com.gw.base.cache.support.GwMemoryCacheManager;
import com.gw.base.cache.support.GwTtlMapCache;
import com.gw.base.lang.invoke.GaMethodHandDefine;
import com.gw.base.lang.invoke.GaMethodHandImpl;
import com.gw.base.lang.invoke.GkMethodHand;

@SuppressWarnings({"unused"})
public class GwCacheManager {

    static {
        // 注册本类中的方法实现
        GkMethodHand.implFromClass(GwCacheManager.class);
    }

    // Prevents instantiation, since every member is static.
    private GwCacheManager() {
        // Do Nothing
    }

    private static GwMemoryCacheManager memoryCacheManager;

    private static GiTtlCache gwTtlMapCache;

    @GaMethodHandDefine
    public static GiCacheManager getCacheManager() {
        return GkMethodHand.invokeSelf();
    }

    @GaMethodHandImpl(
            implClass = GwCacheManager.class, implMethod = "getCacheManager",
            type = GaMethodHandImpl.ImplType.comity)
    private static GiCacheManager _getCacheManager() {
        return memoryCacheManager;
    }

    @GaMethodHandDefine
    public static GiTtlCache getTtlCache() {
        return GkMethodHand.invokeSelf();
    }

    @GaMethodHandImpl(
            implClass = GwCacheManager.class, implMethod = "getTtlCache",
            type = GaMethodHandImpl.ImplType.comity)
    private static GiTtlCache _getTtlCache() {
        return gwTtlMapCache;
    }

    static {
        // 初始化
        memoryCacheManager = new GwMemoryCacheManager();
        gwTtlMapCache = new GwTtlMapCache();
    }

}
