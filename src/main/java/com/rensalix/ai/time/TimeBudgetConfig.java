package com.rensalix.ai.time;

/**
 * Defaults keep minTimeMs 500 < preferredTimeMs 8000 < maxTimeMs 10000.
 */
public final class TimeBudgetConfig {
    /** maximum time allowed to think for a move */
    final int maxTimeMs;
    /** preferred time allowed to think for a move */
    final int preferredTimeMs;
    /** extra time added to the time lead over the opponent */
    final int incrementMs;
    /**
     * the think time used when the remaining time is below the low time threshold
     */
    final int minTimeMs;
    /**
     * when your remaining time is below this threshold, the think time is set
     * to minimal time
     */
    final int lowTimeThresholdMs;

    /**
     * With these defaults, below 45 s on the clock the engine plans only 500 ms per move.
     */
    public TimeBudgetConfig() {
        this.maxTimeMs = 10000;
        this.preferredTimeMs = 8000;
        this.incrementMs = 3000;
        this.minTimeMs = 500;
        this.lowTimeThresholdMs = 45000;
    }
}
