/*
 * Pick-bonus result holding the pick list and the drawn values; its credits stay 0 until a caller
 * sets them.
 */
package com.h5g.math.util.beans.outcome;

public class PickBonusOutcome extends Outcome {
    private final int[] pickList;
    private final int[] values;

    public PickBonusOutcome(int[] pickList, int[] values) {
        this.pickList = pickList;
        this.values = values;
    }

    public int[] getValues() {
        return values;
    }
}
