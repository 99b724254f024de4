/*
 * A payline win: the zero-based line index, the symbol and its run length, with the credits it
 * pays stored on the base outcome.
 */
package com.h5g.math.util.beans.outcome;

public class LineOutcome extends Outcome {
    private final int line;
    private final int symbol;
    private final int count;

    public LineOutcome(int line, int symbol, int count, long creditsValue) {
        this.line = line;
        this.symbol = symbol;
        this.count = count;
        setCreditsValue(creditsValue);
    }
}
