/*
 * Plays gaffed requests against the game built by Main.load and checks the window, the line and
 * scatter outcomes, and how the counter context moves through the base spin and each bonus path.
 * JUnit creates a fresh instance for each test, so each test starts from a new game and a new
 * context.
 */
package com.h5g.math.games.goldensheep;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.CounterContext;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class GoldenSheepTest {
    // Stops 1 show blanks on the top row and a bonus symbol on every reel's bottom row.
    private static final String BONUS_WIN = "{bet:{lineBet:2,lines:5},gaffe:{stops:[1,1,1,1,1],replacement:[2,2,2,2,2]}}";
    private final GoldenSheep game = Main.load();
    private final CounterContext context = (CounterContext) game.createContext();

    /**
     * Routes to doBonusSpin or doSpin the way Main does, always with this test's shared context.
     */
    private EngineResponse play(String json, boolean bonus) {
        var request = new Gson().fromJson(json, EngineRequest.class);
        request.setContext(context);
        return bonus ? game.doBonusSpin(request) : game.doSpin(request);
    }

    @Test
    void gaffedSpinReplacesBlanksPaysLineAndWinsBonus() {
        var response = play(BONUS_WIN, false);
        var spin = response.getSpins().get(0);
        // The blank top row is expected to become symbol 2, from the gaffed replacement, on every
        // reel.
        assertArrayEquals(new int[][]{{2, 1, 6}, {2, 0, 6}, {2, 0, 6}, {2, 1, 6}, {2, 2, 6}}, spin.getVisibleWindow());
        // Five of symbol 2 pays pays[2][4], index 4 being five minus one, times lineBet 2.
        assertEquals(2L * game.getPays()[2][4], spin.getOutcomes().get(0).getCreditsValue());
        assertEquals(2, spin.getOutcomes().size());
        assertTrue(response.isBonusChoiceRequired());
        // Five bonus symbols lie past the end of bonusAwards, so its last entry is the award.
        assertEquals(2, context.getCount());
    }

    @Test
    void spinWithoutBonusLeavesChoiceUnset() {
        assertFalse(play("{bet:{lineBet:2,lines:5},gaffe:{stops:[0,0,0,0,0]}}", false).isBonusChoiceRequired());
        assertEquals(0, context.getCount());
    }

    @Test
    void freeSpinsPlayTheWonSpinsGaffingTheFirst() {
        play(BONUS_WIN, false);
        var spins = play("{bet:{lineBet:2,lines:5},gaffe:{bonusStops:[[9,1,2,3,4]]}}", true).getSpins();
        assertEquals(game.getBonusSpins()[1], spins.size());
        assertTrue(spins.stream().allMatch(SpinRecord::isBonus));
        // The gaffed 9 is expected back as 2 once it is wrapped onto the first bonus strip.
        assertArrayEquals(new int[]{2, 1, 2, 3, 4}, spins.get(0).getStops());
        assertEquals(0, context.getCount());
    }

    @Test
    void pickBonusPaysTotalBetTimesPickedValues() {
        play(BONUS_WIN, false);
        var spin = play("{bet:{lineBet:2,lines:5},bonusChoice:1}", true).getSpins().get(0);
        var outcome = (PickBonusOutcome) spin.getOutcomes().get(0);
        var picked = Arrays.stream(outcome.getValues()).limit(game.getBonusPicks()[1]).sum();
        // The total bet is lineBet 2 times 5 lines, so the credits are 10 times the sum of the
        // first getBonusPicks()[1] values.
        assertEquals(10L * picked, outcome.getCreditsValue());
        assertEquals(0, context.getCount());
    }
}
