/*
 * Lets a serializable object activate or deactivate itself by finding the GiActiver for its
 * runtime class and passing itself in; when no activer is found, nothing happens.
 */
package com.gw.base.active;

import java.io.Serializable;

/**
 * 激活接口, 实现了该接口, 都可以通过对应的{@link GiActiver}来激活或取消激活
 */
public interface GiActivable extends Serializable {

    default <T extends GiActivable> void active() {
        GiActiver<T> activer = GiActiver.getActiver((Class<T>) getClass());
        if (activer != null) {
            activer.active((T) this);
        }
    }

    default <T extends GiActivable> void deactive() {
        GiActiver<T> activer = GiActiver.getActiver((Class<T>) getClass());
        if (activer != null) {
            activer.deactive((T) this);
        }
    }
}
