/*
 * Immutable pair of a symbol index and the length of its winning run, as stored in the line
 * paytable.
 */
package com.h5g.math.util.beans;

public class EvalStruct {
    private final int symbol;
    private final int count;

    public EvalStruct(int symbol, int count) {
        this.symbol = symbol;
        this.count = count;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }
}
