/*
 * Creates, adjusts and resets the counter held in a CounterContext.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.context.CounterContext;

public class Memory {
    public static CounterContext createNewCounterContext(int count) {
        var context = new CounterContext();
        context.setCount(count);
        return context;
    }

    /**
     * The cast throws ClassCastException for any other Context; a negative amount lowers the
     * count.
     */
    public static void updateCounterContext(Context context, int amount) {
        var counter = (CounterContext) context;
        counter.setCount(counter.getCount() + amount);
    }

    /**
     * Sets the count outright rather than adding to it.
     */
    public static void resetCounterContext(Context context, int count) {
        ((CounterContext) context).setCount(count);
    }
}
