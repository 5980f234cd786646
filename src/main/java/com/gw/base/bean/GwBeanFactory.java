/*
 * Keeps registered beans in a list, newest first, and finds one by class plus an exact list of
 * type arguments.
 */
package com.gw.base.bean;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 调用者注册的bean, 按类型和类型参数查找
 */
public class GwBeanFactory {

    private final List<Map.Entry<Object, List<Type>>> beans = new CopyOnWriteArrayList<>();

    /**
     * 注册bean, types为它服务的类型参数; 后注册的先被找到
     */
    public void registerBean(Object bean, Type... types) {
        // Inserting at index 0 lets a later registration with the same types shadow an earlier
        // one. Copy-on-write lets lookups iterate a snapshot while other threads register.
        beans.add(0, Map.entry(bean, List.of(types)));
    }

    /**
     * 以相同types注册的type实例, 没有时返回null
     */
    public <T> T getBean(Class<T> type, Type... types) {
        List<Type> wanted = Arrays.asList(types);
        for (Map.Entry<Object, List<Type>> bean : beans) {
            // Types must match in count and order. A bean registered with (String, StringBuilder)
            // is not found by (StringBuilder, String) or by String alone.
            if (type.isInstance(bean.getKey()) && bean.getValue().equals(wanted)) {
                return type.cast(bean.getKey());
            }
        }
        return null;
    }
}
