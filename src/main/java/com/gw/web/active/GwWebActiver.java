/*
 * Finds the activer registered in the shared bean registry with the user class as its only type
 * argument. The result is null when none exists, and the cast is unchecked.
 */
package com.gw.web.active;

import com.gw.base.Gw;
import com.gw.base.active.GiActivable;
import com.gw.base.active.GiActiver;

/**
 * {@link GiActiver#getActiver(Class)}的实现: 调用者为userClass注册的激活器
 */
public class GwWebActiver {

    @SuppressWarnings("unchecked")
    public static <T extends GiActivable> GiActiver<T> getActiver(Class<T> userClass) {
        return Gw.beans.getBean(GiActiver.class, userClass);
    }
}
