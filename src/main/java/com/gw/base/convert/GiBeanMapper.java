/*
 * Copies properties from a source object onto a target. getMapper loads a mapper for a class pair
 * through GwSpHelper, and mapper looks one up from the runtime classes and runs it.
 */
package com.gw.base.convert;

import com.gw.base.bean.GwBeanFactorySpLoader;
import com.gw.base.sp.GkSP;
import com.gw.base.sp.GwSpHelper;

/**
 * 把源对象的属性映射到目标对象
 */
@SuppressWarnings({"unchecked", "unused"})
@GkSP(loader = GwBeanFactorySpLoader.class)
@FunctionalInterface
public interface GiBeanMapper<S, T> {

    void mapping(S source, T target);

    static <S, T> GiBeanMapper<S, T> getMapper(Class<? extends S> sourceClass, Class<? extends T> targetClass) {
        return GwSpHelper.load(GiBeanMapper.class, sourceClass, targetClass);
    }

    static void mapper(Object source, Object target) {
        // Because this uses runtime classes, a null source or target throws NullPointerException
        // here. A null lookup result fails on the next line.
        GiBeanMapper<Object, Object> mapper = getMapper(source.getClass(), target.getClass());
        mapper.mapping(source, target);
    }
}
