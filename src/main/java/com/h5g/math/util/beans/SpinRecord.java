/*
 * Records one reel spin: its stops, the blank-replacement bytes, the resulting visible window, a
 * bonus flag and the outcomes it produced. Gson serializes every field, including replacement,
 * which has no getter.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {
    private int[] stops;
    private byte[] replacement;
    private int[][] visibleWindow;
    private boolean isBonus;
    private final List<Outcome> outcomes = new ArrayList<>();

    public SpinRecord() {
    }

    public SpinRecord(int[] stops, byte[] replacement) {
        this.stops = stops;
        this.replacement = replacement;
    }

    public int[] getStops() {
        return stops;
    }

    public int[][] getVisibleWindow() {
        return visibleWindow;
    }

    public void setVisibleWindow(int[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public boolean isBonus() {
        return isBonus;
    }

    /**
     * One-way flag; nothing here clears it.
     */
    public void setIsBonus() {
        isBonus = true;
    }

    public List<Outcome> getOutcomes() {
        return outcomes;
    }

    public void addOutcome(Outcome outcome) {
        outcomes.add(outcome);
    }

    public void addOutcomes(List<? extends Outcome> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    /**
     * Sums the free spins awarded by every outcome; a spin with no outcomes gives 0.
     */
    public int getSpinsWon() {
        return outcomes.stream().mapToInt(Outcome::getSpinsWon).sum();
    }
}
