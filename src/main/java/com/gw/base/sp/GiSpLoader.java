package com.gw.base.sp;

import java.lang.reflect.Type;

/**
 * 服务提供者的加载器
 */
public interface GiSpLoader {

    <T> T load(Class<T> spClass, Type... types);
}
