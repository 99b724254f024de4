/*
 * Chooses one stop position per reel, either uniformly at random or from gaffe data wrapped onto
 * the strips.
 */
package com.h5g.math.util.logic;

import com.h5g.math.EngineRequest;

import java.util.Random;

public class ReelStops {
    public static int[] randomStops(Random rng, int numberOfReels, int[][] reelStrips) {
        var stops = new int[numberOfReels];
        for (var r = 0; r < numberOfReels; r++) {
            stops[r] = rng.nextInt(reelStrips[r].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(EngineRequest.Gaffe gaffe, int[][] reelStrips) {
        return wrap(gaffe.getStops(), reelStrips);
    }

    /**
     * The i-th bonus spin uses the i-th gaffed stop set; when there is none, or i runs past them,
     * the stops are random.
     */
    public static int[] gaffeBonusStops(EngineRequest.Gaffe gaffe, int[][] bonusReelStrips, int i, Random rng, int numberOfReels) {
        var stops = gaffe.getBonusStops();
        if (stops == null || i >= stops.length) {
            return randomStops(rng, numberOfReels, bonusReelStrips);
        }
        return wrap(stops[i], bonusReelStrips);
    }

    private static int[] wrap(int[] stops, int[][] reelStrips) {
        var wrapped = new int[stops.length];
        for (var r = 0; r < stops.length; r++) {
            // floorMod keeps out-of-range and negative stops on the strip: on a 7-stop strip, 9
            // gives 2 and -1 gives 6.
            wrapped[r] = Math.floorMod(stops[r], reelStrips[r].length);
        }
        return wrapped;
    }
}
