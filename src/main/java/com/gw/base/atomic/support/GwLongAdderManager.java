/*
 * Maps each name to one counter. The counter is created on the first request for the name and
 * returned on every later call with it. computeIfAbsent makes concurrent first calls for one name
 * share one counter.
 */
package com.gw.base.atomic.support;

import com.gw.base.atomic.GiLongAdder;
import com.gw.base.atomic.GiLongAdderManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名称保存计数器, 第一次使用时由{@link GiLongAdder#get()}创建
 */
public class GwLongAdderManager implements GiLongAdderManager {

    private final Map<String, GiLongAdder> adders = new ConcurrentHashMap<>();

    @Override
    public GiLongAdder get(String name) {
        return adders.computeIfAbsent(name, key -> GiLongAdder.get());
    }
}
