/*
 * Declares a counter with LongAdder-style operations and a static get() that loads an instance
 * through GwSpHelper. The GkSP annotation names GwLongAdder as its placeholder class.
 */
package com.gw.base.atomic;

import com.gw.base.atomic.support.GwLongAdder;
import com.gw.base.sp.GkSP;
import com.gw.base.sp.GwSpHelper;

@GkSP(placeHolderClass = GwLongAdder.class, singleton = false)
public interface GiLongAdder {

    void add(long x);

    void increment();

    void decrement();

    long sum();

    void reset();

    long sumThenReset();

    static GiLongAdder get() {
        return GwSpHelper.load(GiLongAdder.class);
    }
}
