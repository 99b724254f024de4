/*
 * Carries one play request read from JSON: the bet, optional gaffe data that fixes reel stops and
 * blank replacements, and the player's bonus choice. The context is transient, so Gson neither
 * reads nor writes it, and the caller must attach it with setContext before the engine runs.
 */
package com.h5g.math;

import com.h5g.math.util.beans.context.Context;

public class EngineRequest {
    private Bet bet;
    private Gaffe gaffe;
    private int bonusChoice;
    private transient Context context;

    public Bet getBet() {
        return bet;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }

    public int getBonusChoice() {
        return bonusChoice;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static class Bet {
        private int lineBet;
        private int lines;

        public int getLineBet() {
            return lineBet;
        }

        public int getLines() {
            return lines;
        }

        /**
         * Widens to long before multiplying so large bets cannot overflow int; lineBet 2 on 5
         * lines gives 10.
         */
        public long getTotalBet() {
            return (long) lineBet * lines;
        }
    }

    public static class Gaffe {
        private int[] stops;
        private byte[] replacement;
        private int[][] bonusStops;
        private byte[][] bonusReplacements;

        public int[] getStops() {
            return stops;
        }

        public byte[] getReplacement() {
            return replacement;
        }

        public int[][] getBonusStops() {
            return bonusStops;
        }

        public byte[][] getBonusReplacements() {
            return bonusReplacements;
        }
    }
}
