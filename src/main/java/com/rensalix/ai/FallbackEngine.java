/*
 * Chooses a move by delegating to one of two engines. A call goes to the fallback engine at random
 * only while fewer than maxFallbackCount random fallbacks have happened, the board has at most 14
 * pieces, and RandomUtils.chance with fallbackChance succeeds. Otherwise the default engine is
 * tried, and if it throws EngineException the fallback engine answers instead.
 */
package com.rensalix.ai;

import com.rensalix.game.GameContext;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;
import com.rensalix.util.RandomUtils;

/**
 * An engine that wraps a default engine with a fallback engine.
 */
public final class FallbackEngine<MOVE extends PieceMove> implements MoveEngine<MOVE> {
	private final Logger logger;
	private final MoveEngine<MOVE> defaultEngine;
	private final MoveEngine<MOVE> fallbackEngine;
	private final int fallbackChance;
	private final int maxFallbackCount;
	private final int maxPieceCount;
	/**
	 * Counts only random fallbacks; fallbacks caused by an EngineException do not increment it, so
	 * those have no limit.
	 */
	int fallbackCount = 0;

	public FallbackEngine(final LoggerFactory loggerFactory,
			final MoveEngine<MOVE> defaultEngine, final MoveEngine<MOVE> fallbackEngine,
			final int fallbackChance, final int maxFallbackCount) {
		logger = loggerFactory.getLogger(this.getClass());
		this.defaultEngine = defaultEngine;
		this.fallbackEngine = fallbackEngine;
		this.fallbackChance = fallbackChance;
		this.maxFallbackCount = maxFallbackCount;
		this.maxPieceCount = 14;
	}

	@Override
	public final MOVE chooseMove(final GameContext<?, ?, ?> game, final GameSide aiSide,
			final TimeProfile timeProfile) {
		MOVE move;
		
		// a limited number of times, the fallback engine moves by random chance
		if (this.fallbackCount < this.maxFallbackCount &&
				game.getPieceCount() <= this.maxPieceCount &&
				RandomUtils.chance(this.fallbackChance)) {
			// Reached only when all three conditions hold; they are checked left to right, so the
			// random roll happens only after the count and piece limits pass.
			this.fallbackCount++;
			
			this.logger.log("Invoke the fallback engine by " +
					"random chance.");
			
			move = this.fallbackEngine.chooseMove(game,
					aiSide, timeProfile);
		} else {
			try {
				this.logger.log("Invoke the default AI engine.");
				
				move = this.defaultEngine.chooseMove(game,
						aiSide, timeProfile);
			} catch (final EngineException exception) {
				this.logger.log("Invoke the fallback engine due to " +
						"exception in the default engine %s.",
						exception);
				
				move = this.fallbackEngine.chooseMove(game,
						aiSide, timeProfile);
			}
		}

		return move;
	}
}
