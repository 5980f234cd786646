/*
 * Implements GiLongAdder by forwarding each call to a private LongAdder created in the
 * constructor. Many threads can add cheaply, and sum combines the per-thread cells.
 */
package com.gw.base.atomic.support;

import com.gw.base.atomic.GiLongAdder;

import java.util.concurrent.atomic.LongAdder;

public class GwLongAdder implements GiLongAdder {

    private LongAdder longAdder;

    public GwLongAdder() {
        longAdder = new LongAdder();
    }

    @Override
    public void add(long x) {
        longAdder.add(x);
    }

    @Override
    public void increment() {
        longAdder.increment();
    }

    @Override
    public void decrement() {
        longAdder.decrement();
    }

    @Override
    public long sum() {
        // Under concurrent adds this total is not an atomic snapshot, so updates that race with
        // the read may be missed.
        return longAdder.sum();
    }

    @Override
    public void reset() {
        longAdder.reset();
    }

    @Override
    public long sumThenReset() {
        return longAdder.sumThenReset();
    }
}
