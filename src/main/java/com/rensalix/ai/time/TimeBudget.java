package com.rensalix.ai.time;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

/**
 * Returns a think time in milliseconds for one move by the given side.
 */
public interface TimeBudget {
	/**
	 * Computes the recommended time budget for a move given the time left for each player
	 * 
	 * @param side the side
	 * @param timeProfile time profile for each side
	 * @return the time budget
	 */
	long getThinkTimeMs(GameSide side, TimeProfile timeProfile);
}
