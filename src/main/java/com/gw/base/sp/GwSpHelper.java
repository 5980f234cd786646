/*
 * Resolves a provider for a type annotated with GkSP, either through the loader it names or
 * through ServiceLoader with a placeholder class as fallback.
 */
package com.gw.base.sp;

import com.gw.base.util.GutilReflection;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按{@link GkSP}加载服务提供者
 */
public class GwSpHelper {

    private static final Map<Class<?>, Object> singletons = new ConcurrentHashMap<>();

    /**
     * 有loader时由新的loader实例加载; 否则取第一个ServiceLoader提供者, 没有时创建placeHolderClass
     */
    public static <T> T load(Class<T> spClass, Type... types) {
        // spClass must carry GkSP; the next line reads it without a null check.
        GkSP sp = spClass.getAnnotation(GkSP.class);
        if (sp.loader() != GiSpLoader.class) {
            // A new loader instance is made on each call, and singleton is not applied on this
            // path.
            return GutilReflection.newInstance(sp.loader()).load(spClass, types);
        }
        if (!sp.singleton()) {
            return create(spClass, sp);
        }
        // computeIfAbsent caches the first instance created for each class for the life of the
        // JVM.
        return spClass.cast(singletons.computeIfAbsent(spClass, c -> create(spClass, sp)));
    }

    private static <T> T create(Class<T> spClass, GkSP sp) {
        // placeHolderClass must be assignable to spClass, or the cast throws ClassCastException.
        return ServiceLoader.load(spClass).findFirst()
                .orElseGet(() -> spClass.cast(GutilReflection.newInstance(sp.placeHolderClass())));
    }
}
