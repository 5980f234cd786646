/*
 * Declares lookup of a GiCache by name and listing of all cache names.
 */
package com.gw.base.cache;

import java.util.Collection;

public interface GiCacheManager {

    GiCache getCache(String name);

    Collection<String> getCacheNames();
}
