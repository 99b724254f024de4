/*
 * Builds the reel-major window from numberOfStops consecutive strip positions starting at each
 * stop, wrapping past the end: stop 9 on a 10-stop strip with 3 rows reads 9, 0, 1. Stops must not
 * be negative.
 */
package com.h5g.math.util.logic;

public class VisibleWindow {
    public static int[][] generateVisibleWindow(int[] stops, int[][] reelStrips, int numberOfReels, int numberOfStops) {
        var window = new int[numberOfReels][numberOfStops];
        for (var r = 0; r < numberOfReels; r++) {
            for (var row = 0; row < numberOfStops; row++) {
                window[r][row] = reelStrips[r][(stops[r] + row) % reelStrips[r].length];
            }
        }
        return window;
    }
}
