package com.rensalix.ai.time;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

/**
 * The result never exceeds maxTimeMs or the side's remaining time.
 */
public final class ThinkTimeBudget implements TimeBudget {
	private final TimeBudgetConfig config;

	public ThinkTimeBudget(final TimeBudgetConfig config) {
		this.config = config;
	}

	@Override
	public final long getThinkTimeMs(final GameSide side,
			final TimeProfile timeProfile) {
		final long thinkTimeMs;
		
		// if there is no time limit for the side
		// the maximum time budget is used.
		if (timeProfile.isNoTimeLimitForSide(side)) {
			thinkTimeMs = this.config.maxTimeMs;
		} else {// if the side has a time limit
			// get the remaining time left for this side
			final int timeLeftMs = timeProfile.getTimeLeftForSideSec(side) * 1000;
			// get the remaining time left for the opponent side
			final int opponentTimeLeftMs = timeProfile.getTimeLeftForSideSec(side.opponent()) *
					1000;

			final int preferredThinkTimeMs;
			
			final boolean lowTimeLeft = timeLeftMs < this.config.lowTimeThresholdMs;

			// For example, with 30000 ms left (below the 45000 threshold), the preferred time is
			// 500 ms.
			if (lowTimeLeft) {// if we are low on time left
				// use the minimal think time
				preferredThinkTimeMs = this.config.minTimeMs;
			} else {
				if (timeLeftMs >= opponentTimeLeftMs) {
					// if this side has equal or more time left compared to the opponent,
					// the time lead plus an increment is spent on thinking
					// e.g. [myTimeLeftMs=60000, oppoTimeLeftMs=45000]
					// diff = 15000
					// preferredTimeMs = incrementMs + 15000
					// if incrementMs = 3000
					// preferredTimeMs = 3000 + 15000 = 18000ms
					final int diff = timeLeftMs - opponentTimeLeftMs;
					// For example, a lead of 15000 gives 18000 ms preferred, which the final clamp
					// cuts to the 10000 maximum.
					preferredThinkTimeMs = this.config.incrementMs + diff;
				} else {
					// just use the preferred think time
					preferredThinkTimeMs = this.config.preferredTimeMs;
				}
			}

			// the final think time budget is the minimum between
			// the preferred think time, the maximum allowed think time
			// and the remaining time left for this side.
			thinkTimeMs = Math.min(Math.min(preferredThinkTimeMs, this.config.maxTimeMs), timeLeftMs);
		}

		// With 50000 ms left against 70000, the result is 8000. With only 300 ms left, the clamp
		// gives 300, not 500.
		return thinkTimeMs;
	}
}
