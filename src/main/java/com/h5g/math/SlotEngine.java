/*
 * Abstract base for a slot game: Gson fills the symbol, reel, strip and payline fields from JSON,
 * then Main calls initializeEngine before createContext, doSpin and doBonusSpin are used. The
 * getters hand out the internal arrays themselves, so callers share them with the engine.
 */
package com.h5g.math;

import com.h5g.math.util.beans.context.Context;

import java.util.Random;

public abstract class SlotEngine {
    private int[] symbols;
    private int numberOfReels;
    private int numberOfStops;
    private int maxOfAKind;
    private int[][] reelStrips;
    private int[][] bonusReelStrips;
    private int[][] paylines;
    /**
     * Transient, so Gson never reads it from the game JSON.
     */
    private final transient Random rng = new Random();

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract Context createContext();

    public abstract EngineResponse doBonusSpin(EngineRequest request);

    public int[] getSymbols() {
        return symbols;
    }

    public int getNumberOfReels() {
        return numberOfReels;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public int getMaxOfAKind() {
        return maxOfAKind;
    }

    public int[][] getReelStrips() {
        return reelStrips;
    }

    public int[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public int[][] getPaylines() {
        return paylines;
    }

    public Random getRng() {
        return rng;
    }
}
