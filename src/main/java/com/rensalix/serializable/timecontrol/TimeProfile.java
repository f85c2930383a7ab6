package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * The time each side has left in whole seconds, or no time limit at all.
 */
public final class TimeProfile {
    private final boolean noTimeLimit;
    private final int firstSideSec;
    private final int secondSideSec;

    private TimeProfile(final boolean noTimeLimit, final int firstSideSec,
            final int secondSideSec) {
        this.noTimeLimit = noTimeLimit;
        this.firstSideSec = firstSideSec;
        this.secondSideSec = secondSideSec;
    }

    /**
     * Neither side has a time limit.
     */
    public static TimeProfile noTimeLimit() {
        return new TimeProfile(true, 0, 0);
    }

    /**
     * Each side has the given seconds left.
     */
    public static TimeProfile timeLeft(final int firstSideSec, final int secondSideSec) {
        return new TimeProfile(false, firstSideSec, secondSideSec);
    }

    public final boolean isNoTimeLimitForSide(final GameSide side) {
        return noTimeLimit;
    }

    public final int getTimeLeftForSideSec(final GameSide side) {
        return side == GameSide.FIRST ? firstSideSec : secondSideSec;
    }
}
