/*
 * Scatter result holding the bonus-symbol count and the free spins won; its credits stay 0.
 */
package com.h5g.math.util.beans.outcome;

public class ScatterOutcome extends Outcome {
    private final int count;

    public ScatterOutcome(int count, int spinsWon) {
        this.count = count;
        setSpinsWon(spinsWon);
    }
}
