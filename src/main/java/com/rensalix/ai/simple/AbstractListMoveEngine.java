/*
 * Base for engines that answer by picking a random item from a move list that the subclass
 * supplies, after a fixed short pause.
 */
package com.rensalix.ai.simple;

import com.rensalix.ai.MoveEngine;
import com.rensalix.concurrent.ThreadUtils;
import com.rensalix.game.GameContext;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;
import com.rensalix.util.RandomUtils;

import java.util.List;

public abstract class AbstractListMoveEngine<MOVE extends PieceMove>
		implements MoveEngine<MOVE> {
	@Override
	public final MOVE chooseMove(final GameContext<?, ?, ?> game,
			final GameSide side, final TimeProfile timeProfile) {
		// The pause comes before the moves are generated; the side and timeProfile arguments are
		// not used by this method.
		ThreadUtils.sleep(200L);// short pause before answering

		return RandomUtils.randomItem(this
				.generateLegalMoves(game));
	}

	protected abstract List<MOVE> generateLegalMoves(
			GameContext<?, ?, ?> game);
}
