/*
 * Serves provider lookups from the shared bean registry, passing the class and type arguments
 * through unchanged, so it yields null when nothing matches.
 */
package com.gw.base.bean;

import com.gw.base.Gw;
import com.gw.base.sp.GiSpLoader;

import java.lang.reflect.Type;

/**
 * 从{@link Gw#beans}加载服务提供者
 */
public class GwBeanFactorySpLoader implements GiSpLoader {

    @Override
    public <T> T load(Class<T> spClass, Type... types) {
        return Gw.beans.getBean(spClass, types);
    }
}
