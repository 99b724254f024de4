/*
 * Counts bonus-type symbols anywhere in the window, with each cell counting separately, and turns
 * that count into a free-spin award.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;

public class ScattersEvaluation {
    public static List<ScatterOutcome> evaluateBonus(int[][] window, int[] symbols, int bonusSymbolType, int[] bonusAwards) {
        var n = 0;
        for (var reel : window) {
            for (var symbol : reel) {
                if (symbols[symbol] == bonusSymbolType) {
                    n++;
                }
            }
        }
        // Counts beyond the table use its last entry, so bonusAwards must not be empty; an award
        // of 0 yields an empty list.
        var award = bonusAwards[Math.min(n, bonusAwards.length - 1)];
        var outcomes = new ArrayList<ScatterOutcome>();
        if (award > 0) {
            outcomes.add(new ScatterOutcome(n, award));
        }
        return outcomes;
    }
}
