/*
 * Chooses the per-reel symbols that fill blank cells, either by a weighted schema draw or from
 * gaffe data, and writes them into a window.
 */
package com.h5g.math.util.logic;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.WeightedTable;

import java.util.ArrayList;
import java.util.Random;

public class Replacement {
    /**
     * Copies a schema drawn by weight; a reel with perturb weights for that schema draws its symbol instead.
     */
    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs,
                                           ArrayList<Integer> schemaWeights) {
        // The schema index comes from schemaWeights, so schemas, perturbs and the weights must
        // line up by index.
        var k = WeightedTable.drawIndex(rng, schemaWeights.size(), schemaWeights::get);
        // Clones so that the per-reel changes below never alter the shared schema.
        var replacement = schemas[k].clone();
        for (var r = 0; r < numberOfReels; r++) {
            var weights = perturbs[k][r];
            if (weights.length > 0) {
                // The drawn index itself becomes the symbol byte: weights {0,3,1} give 1 three
                // times in four and never give 0.
                replacement[r] = (byte) WeightedTable.drawIndex(rng, weights.length, s -> weights[s]);
            }
        }
        return replacement;
    }

    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> schemaWeights) {
        return schemas[WeightedTable.drawIndex(rng, schemaWeights.size(), schemaWeights::get)].clone();
    }

    public static byte[] gaffeBonusReplacement(EngineRequest.Gaffe gaffe, int i, Random rng, int numberOfReels,
                                               byte[][] bonusSchemas, ArrayList<Integer> bonusSchemaWeights) {
        var replacements = gaffe.getBonusReplacements();
        // With no gaffed entries, or past the last one, a random bonus schema is drawn without
        // perturbation.
        if (replacements == null || i >= replacements.length) {
            return randomReplacement(rng, numberOfReels, bonusSchemas, bonusSchemaWeights);
        }
        return replacements[i];
    }

    public static void performReplacement(int[][] window, byte[] replacement, int blankSymbolIndex) {
        for (var r = 0; r < window.length; r++) {
            for (var row = 0; row < window[r].length; row++) {
                // Every blank on reel r takes the same symbol, replacement[r], and the window is
                // changed in place.
                if (window[r][row] == blankSymbolIndex) {
                    window[r][row] = replacement[r];
                }
            }
        }
    }
}
