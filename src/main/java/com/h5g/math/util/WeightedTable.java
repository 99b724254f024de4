/*
 * Draws indices and values at random, each in proportion to an integer weight.
 */
package com.h5g.math.util;

import java.util.Random;
import java.util.function.IntUnaryOperator;

public class WeightedTable {
    private int[][] values;
    private int[][] weights;

    public int[] drawValues(int table, Random rng, int count) {
        var drawn = new int[count];
        for (var i = 0; i < count; i++) {
            drawn[i] = values[table][drawIndex(rng, weights[table].length, w -> weights[table][w])];
        }
        return drawn;
    }

    /**
     * Picks uniformly below the weight sum and subtracts weights in order until the pick goes
     * negative. With weights {1,0,3}, pick 0 maps to index 0 and picks 1 to 3 map to index 2, so a
     * zero weight is never chosen. A zero sum makes nextInt throw.
     */
    public static int drawIndex(Random rng, int size, IntUnaryOperator weight) {
        var total = 0;
        for (var i = 0; i < size; i++) {
            total += weight.applyAsInt(i);
        }
        var pick = rng.nextInt(total);
        var index = 0;
        while ((pick -= weight.applyAsInt(index)) >= 0) {
            index++;
        }
        return index;
    }
}
