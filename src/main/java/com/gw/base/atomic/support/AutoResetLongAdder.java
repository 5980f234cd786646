/*
 * Subclasses LongAdder and overrides each operation by forwarding to the superclass. increment and
 * decrement call super.add with 1 and -1, so this class's add override is bypassed.
 */
package com.gw.base.atomic.support;

import java.util.concurrent.atomic.LongAdder;

public class AutoResetLongAdder extends LongAdder {
    
    @Override
    public void add(long x) {
        super.add(x);
    }

    @Override
    public void increment() {
        super.add(1);
    }

    @Override
    public void decrement() {
        super.add(-1);
    }

    @Override
    public long sum() {
        return super.sum();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public long sumThenReset() {
        return super.sumThenReset();
    }
}
