/*
 * Immutable settings for a search engine: a search depth, an optional minimum move duration in
 * milliseconds, and a time-budget configuration.
 */
package com.rensalix.ai;

import com.google.common.base.Optional;
import com.rensalix.ai.time.TimeBudgetConfig;

public final class EngineConfig {
	/** search depth */
	public final int depth;

	/** minimum time a move takes, if present */
	public final Optional<Long> timeLimit;

	private final TimeBudgetConfig timeBudget;

	public EngineConfig(final int depth, final Optional<Long> timeLimit,
			final TimeBudgetConfig timeBudget) {
		this.depth = depth;
		this.timeLimit = timeLimit;
		this.timeBudget = timeBudget;
	}
}
