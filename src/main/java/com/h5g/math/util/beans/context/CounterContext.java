/*
 * Context holding one integer counter, which Memory creates, adds to and resets.
 */
package com.h5g.math.util.beans.context;

public class CounterContext extends Context {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
