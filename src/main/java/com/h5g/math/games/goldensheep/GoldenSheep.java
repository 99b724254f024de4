/*
 * Runs a slot game in which a base spin draws reel stops and a replacement array, overlays the
 * replacements onto the visible window, and scores paylines and bonus scatters. Stops and
 * replacements come from the request's gaffe when one is supplied and from the RNG otherwise. The
 * spins won on a base spin go to the shared counter context and flag a bonus choice. doBonusSpin
 * then uses that count to pick a free-spin length or a pick count, and resets the count to zero.
 * initializeEngine must run before any spin, and doSpin must leave a nonzero count before
 * doBonusSpin is called.
 */
package com.h5g.math.games.goldensheep;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.context.CounterContext;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.Memory;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class GoldenSheep extends SlotEngine {
    private short[][] pays;
    /**
     * Base-game replacement schemas, drawn by schemaWeights and varied by perturbs; bonusSchemas
     * is the free-spin counterpart, which gets no perturbs.
     */
    private byte[][] schemas;
    private byte[][] bonusSchemas;
    private short[][][] perturbs;
    private ArrayList<Integer> schemaWeights;
    private ArrayList<Integer> bonusSchemaWeights;
    /**
     * Stays null until initializeEngine fills it; it is passed to line evaluation in both the base
     * and the free-spin game.
     */
    private EvalStruct[][][][][][] paytable;
    private WeightedTable pickBonusWT;
    /**
     * Passed to scatter evaluation together with bonusAwards to decide how many bonus spins a base
     * window wins.
     */
    private int bonusSymbolType;
    private int blankSymbolIndex;
    private int numPickOptions;
    private int[] bonusAwards;
    private int[] bonusSpins;
    private int[] bonusPicks;

    @Override
    public void initializeEngine() {
        // Built once from the symbols, pays, reel count and max-of-a-kind, so those must already
        // be configured when this runs.
        paytable = LinesEvaluation.generatePaytable(
                getSymbols(),
                getPays(),
                getNumberOfReels(),
                getMaxOfAKind()
        );
    }

    /**
     * Performs a base game spin:
     *
     * <ol>
     * <li> Generate random reel stops
     * <li> Generate random replacement array
     * <li> Generate visible window
     * <li> Perform replacement on visible window
     * <li> Evaluate visible window
     * <li> Update context, as necessary
     * </ol>
     */
    @Override
    public EngineResponse doSpin(EngineRequest request) {
        var response = new EngineResponse();
        int[] randomStops;
        byte[] replacementArray;
        //1. Get Random Stops
        if (request.getGaffe() != null) {
            // Any gaffe fixes the base stops, but the replacement below comes from the gaffe only
            // when the gaffe actually carries one.
            randomStops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
        } else {
            randomStops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        }
        //2. Get Random Replacement Array
        if (request.getGaffe() != null && request.getGaffe().getReplacement() != null) {
            replacementArray = request.getGaffe().getReplacement();
        } else {
            replacementArray = Replacement.randomReplacement(getRng(), getNumberOfReels(),
                    getSchemas(), getPerturbs(), getSchemaWeights());
        }
        //3. Generate VisibleWindow
        var visibleWindow = VisibleWindow.generateVisibleWindow(randomStops,
                getReelStrips(),
                getNumberOfReels(),
                getNumberOfStops());
        //4. Perform Replacement
        Replacement.performReplacement(visibleWindow, replacementArray, getBlankSymbolIndex());
        //5. Evaluate Visible Window
        var symbolOutcome = new SpinRecord(randomStops, replacementArray);
        // The window passed here is the one after replacement, so evaluation sees the replaced
        // symbols rather than the raw strip symbols.
        symbolOutcome.setVisibleWindow(visibleWindow);
        symbolOutcome.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
        // Only the base game runs this scatter evaluation; the free spins below score lines alone,
        // so this is the only place spinsWon can become nonzero.
        symbolOutcome.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusAwards()));
        // The count update just after runs on every base spin, including losing ones where zero is
        // passed.
        if (symbolOutcome.getSpinsWon() > 0) {
            response.setBonusChoiceRequired();
        }
        //Update Counter Context
        Memory.updateCounterContext(request.getContext(), symbolOutcome.getSpinsWon());
        response.addSpin(symbolOutcome);
        return response;
    }

    /**
     * Creates a new counter context starting at zero.
     */
    @Override
    public Context createContext() {
        // A fresh context has count 0, so calling doBonusSpin before a winning base spin would
        // index bonusSpins or bonusPicks at -1 and throw ArrayIndexOutOfBoundsException.
        return Memory.createNewCounterContext(0);
    }

    /**
     * Plays the bonus chosen by the player: either free spins, each of which
     * generates reel stops and a replacement array, builds and evaluates the
     * visible window, or a pick bonus. The counter context is reset afterwards.
     */
    @Override
    public EngineResponse doBonusSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();
        // Choice 0 plays free spins, and every other value falls through to the pick bonus.
        if (request.getBonusChoice() == 0) { //FREE SPINS
            // The count is a 1-based index: a count of 3 reads bonusSpins[2].
            int spins = getBonusSpins()[((CounterContext) request.getContext()).getCount() - 1];
            for (int i = 0; i < spins; i++) {
                int[] randomBonusStops;
                byte[] randomBonusReplacement;
                //1. Get Random Stops
                if (request.getGaffe() != null) {
                    // Unlike the base path, the gaffe call also gets the spin index i and the RNG,
                    // so a gaffe can steer each free spin separately.
                    randomBonusStops = ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(),
                            i, getRng(), getNumberOfReels());
                } else {
                    randomBonusStops = ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                }
                //2. Get Random Replacement
                if (request.getGaffe() != null) {
                    // The gaffe path is taken whenever a gaffe exists, with no check for a
                    // replacement as in the base game, and bonus replacements use no perturbs.
                    randomBonusReplacement = Replacement.gaffeBonusReplacement(request.getGaffe(), i, getRng(),
                            getNumberOfReels(), getBonusSchemas(), getBonusSchemaWeights());
                } else {
                    randomBonusReplacement = Replacement.randomReplacement(getRng(), getNumberOfReels(),
                            getBonusSchemas(), getBonusSchemaWeights());
                }
                //3. Generate VisibleWindow
                var visibleWindow = VisibleWindow.generateVisibleWindow(randomBonusStops, getBonusReelStrips(),
                        getNumberOfReels(), getNumberOfStops());
                //4. Perform replacement
                Replacement.performReplacement(visibleWindow, randomBonusReplacement, getBlankSymbolIndex());
                //5. Evaluate Visible Window
                var bonusOutcome = new SpinRecord(randomBonusStops, randomBonusReplacement);
                // Free spins neither add scatter outcomes nor touch the counter inside this loop.
                bonusOutcome.setIsBonus();
                bonusOutcome.setVisibleWindow(visibleWindow);
                bonusOutcome.addOutcomes(LinesEvaluation.evaluate(
                        visibleWindow, request.getBet(), getPaylines(),
                        getPaytable(), getPays()));
                response.addSpin(bonusOutcome);
            }
        } else { //PICK BONUS
            var bonus = new SpinRecord();
                // The count indexes bonusPicks the same 1-based way as bonusSpins.
                int picks = getBonusPicks()[((CounterContext) request.getContext()).getCount() - 1];
                int[] pickList = new int[picks];
                // Values are drawn from table 0, numPickOptions of them; picks must not exceed the
                // length of the returned array or values[i] below throws.
                int[] values = getPickBonusWT().drawValues(0, getRng(), getNumPickOptions());
                long credits = 0;
                for (int i = 0; i < picks; i++) {
                    // Picks are taken in draw order, so pickList is just 0 to picks-1.
                    pickList[i] = i;
                    // With total bet 50, picks 3 and values 2, 5 and 10, the total is 50*2 + 50*5
                    // + 50*10 = 850.
                    credits += request.getBet().getTotalBet() * values[i];
                }
                // The outcome holds every drawn value, including those beyond the picks that were
                // not credited.
                PickBonusOutcome outcome = new PickBonusOutcome(pickList, values);
                outcome.setCreditsValue(credits);
                bonus.addOutcome(outcome);
            response.addSpin(bonus);
        }
        //Reset Counter Context to 0
        Memory.resetCounterContext(request.getContext(), 0);
        // The reset to 0 just above runs after either branch, so each bonus consumes the count and
        // another needs a new winning base spin.
        return response;
    }

    /**
     * The same pays feed both the paytable build and every line evaluation call.
     */
    public short[][] getPays() {
        return pays;
    }

    public EvalStruct[][][][][][] getPaytable() {
        return paytable;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    public byte[][] getBonusSchemas() {
        return bonusSchemas;
    }

    public short[][][] getPerturbs() {
        return perturbs;
    }

    public ArrayList<Integer> getSchemaWeights() {
        return schemaWeights;
    }

    public ArrayList<Integer> getBonusSchemaWeights() {
        return bonusSchemaWeights;
    }

    public WeightedTable getPickBonusWT() {
        return pickBonusWT;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex() {
        return blankSymbolIndex;
    }

    public int getNumPickOptions() {
        return numPickOptions;
    }

    /**
     * Passed to scatter evaluation as the awards that base spins can win.
     */
    public int [] getBonusAwards() {
        return bonusAwards;
    }

    /**
     * Indexed by counter count minus one when free spins are chosen.
     */
    public int [] getBonusSpins() {
        return bonusSpins;
    }

    public int [] getBonusPicks() {
        return bonusPicks;
    }

    /**
     * Set before initializeEngine, since changing pays later leaves the built paytable out of step
     * with the pays used in evaluation.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    public void setBonusSchemas(byte[][] bonusSchemas) {
        this.bonusSchemas = bonusSchemas;
    }

    public void setPerturbs(short[][][] perturbs) {
        this.perturbs = perturbs;
    }

    public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
        this.schemaWeights = schemaWeights;
    }

    public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights) {
        this.bonusSchemaWeights = bonusSchemaWeights;
    }

    public void setPickBonusWT(WeightedTable pickBonusWT) {
        this.pickBonusWT = pickBonusWT;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    /**
     * Passed to performReplacement in both the base and the free-spin game.
     */
    public void setBlankSymbolIndex(int blankSymbolIndex) {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    /**
     * Sets how many values are drawn from the pick table per pick bonus, independent of how many
     * are credited.
     */
    public void setNumPickOptions(int numPickOptions) {
        this.numPickOptions = numPickOptions;
    }

    public void setBonusAwards(int [] bonusAwards) {
        this.bonusAwards = bonusAwards;
    }

    public void setBonusSpins(int[] bonusSpins) {
        this.bonusSpins = bonusSpins;
    }

    public void setBonusPicks(int[] bonusPicks) {
        this.bonusPicks = bonusPicks;
    }

}
