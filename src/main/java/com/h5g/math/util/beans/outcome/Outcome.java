/*
 * Base win record holding the credits paid and the free spins won; both stay 0 unless a subclass
 * or a caller sets them.
 */
package com.h5g.math.util.beans.outcome;

public class Outcome {
    private long creditsValue;
    private int spinsWon;

    public long getCreditsValue() {
        return creditsValue;
    }

    public void setCreditsValue(long creditsValue) {
        this.creditsValue = creditsValue;
    }

    public int getSpinsWon() {
        return spinsWon;
    }

    public void setSpinsWon(int spinsWon) {
        this.spinsWon = spinsWon;
    }
}
