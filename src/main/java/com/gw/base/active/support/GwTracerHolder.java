/*
 * Stores one tracer id per thread in a ThreadLocal. getTracerId returns null when the current
 * thread has set none or when the read throws.
 */
package com.gw.base.active.support;

/**
 * 追踪Holder
 */
public class GwTracerHolder {

    private static ThreadLocal<String> context = new ThreadLocal<>();

    public static void setTracerId(String tracerId) {
        context.set(tracerId);
    }

    public static String getTracerId() {
        try {
            return context.get();
        } catch (Exception e) {
            return null;
        }
    }
}
