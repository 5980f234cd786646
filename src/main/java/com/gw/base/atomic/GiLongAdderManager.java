/*
 * Declares a manager that hands out GiLongAdder counters by name, and gets the manager itself
 * through GwSpHelper.load.
 */
package com.gw.base.atomic;

import com.gw.base.atomic.support.GwLongAdderManager;
import com.gw.base.sp.GkSP;
import com.gw.base.sp.GwSpHelper;

@GkSP(placeHolderClass = GwLongAdderManager.class)
public interface GiLongAdderManager {

    GiLongAdder get(String name);

    static GiLongAdderManager get() {
        return GwSpHelper.load(GiLongAdderManager.class);
    }
}
