/*
 * Extends GiCache with a put that takes a time-to-live and a pttl remaining-time query.
 */
package com.gw.base.cache;

public interface GiTtlCache extends GiCache {

    void put(Object key, Object value, long ttl);

    long pttl(Object key);
}
