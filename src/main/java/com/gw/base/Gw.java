/*
 * Exposes one static bean registry that every lookup in the JVM shares.
 */
package com.gw.base;

import com.gw.base.bean.GwBeanFactory;

/**
 * 框架入口
 */
public class Gw {

    public static final GwBeanFactory beans = new GwBeanFactory();
}
