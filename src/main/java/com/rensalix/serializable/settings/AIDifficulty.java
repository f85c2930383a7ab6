package com.rensalix.serializable.settings;

/**
 * How strong the AI plays.
 */
public enum AIDifficulty {
    EASY,
    MEDIUM,
    HARD,
    EXPERT;

    /**
     * Picks the value given for the difficulty, in the order of the constants.
     */
    public static int get(AIDifficulty difficulty, int easy, int medium, int hard, int expert) {
        return new int[] {easy, medium, hard, expert}[difficulty.ordinal()];
    }
}
