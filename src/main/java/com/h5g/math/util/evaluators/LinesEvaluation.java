/*
 * Pays left-to-right symbol runs on paylines through a lookup table built once over every
 * five-reel symbol combination.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.LineOutcome;

import java.util.ArrayList;
import java.util.List;

public class LinesEvaluation {
    /**
     * Indexed by the symbol on each of the five reels: the wins of the leftmost symbol's run.
     */
    public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels, int maxOfAKind) {
        var n = symbols.length;
        var paytable = new EvalStruct[n][n][n][n][n][];
        // Treats i as a five-digit base-n number with the last reel least significant. With n 3, i
        // 5 gives symbols 0,0,0,1,2, which is a run of three of symbol 0.
        for (var i = 0; i < n * n * n * n * n; i++) {
            var line = new int[5];
            for (int r = 4, rest = i; r >= 0; r--, rest /= n) {
                line[r] = rest % n;
            }
            var count = 1;
            // Counts how far the leftmost symbol repeats, capped by maxOfAKind and numberOfReels.
            while (count < maxOfAKind && count < numberOfReels && line[count] == line[0]) {
                count++;
            }
            // An empty array marks a combination that pays nothing, so evaluate adds no outcome
            // for it.
            paytable[line[0]][line[1]][line[2]][line[3]][line[4]] = pays[line[0]][count - 1] > 0
                    ? new EvalStruct[]{new EvalStruct(line[0], count)} : new EvalStruct[0];
        }
        return paytable;
    }

    public static List<LineOutcome> evaluate(int[][] window, EngineRequest.Bet bet, int[][] paylines,
                                             EvalStruct[][][][][][] paytable, short[][] pays) {
        var outcomes = new ArrayList<LineOutcome>();
        // Only the first bet.getLines() paylines are scored; each payline entry gives the row to
        // read on that reel.
        for (var l = 0; l < bet.getLines(); l++) {
            var s = new int[5];
            for (var r = 0; r < 5; r++) {
                s[r] = window[r][paylines[l][r]];
            }
            for (var win : paytable[s[0]][s[1]][s[2]][s[3]][s[4]]) {
                // Pay entries are indexed by run length minus one and multiplied as a long by the
                // line bet.
                var credits = (long) pays[win.getSymbol()][win.getCount() - 1] * bet.getLineBet();
                outcomes.add(new LineOutcome(l, win.getSymbol(), win.getCount(), credits));
            }
        }
        return outcomes;
    }
}
