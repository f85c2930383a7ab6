/*
 * Contract for anything that picks a move for the AI side, given the game, the side to move for
 * and the clock state.
 */
package com.rensalix.ai;

import com.rensalix.game.GameContext;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

public interface MoveEngine<MOVE extends PieceMove> {
	MOVE chooseMove(GameContext<?, ?, ?> game, GameSide aiSide,
			TimeProfile timeProfile);
}
