package com.rensalix.ai.simple;

import com.rensalix.game.BaseGame;
import com.rensalix.game.GameContext;
import com.rensalix.serializable.move.PieceMove;

import java.util.List;

/**
 * An engine that picks a random legal move without doing any search.
 */
public final class LegalMoveEngine<MOVE extends PieceMove> extends AbstractListMoveEngine<MOVE> {
	@Override
	protected final List<MOVE> generateLegalMoves(
			final GameContext<?, ?, ?> game) {
		// Assumes the context is a BaseGame; any other GameContext throws ClassCastException here.
		return ((BaseGame) game).getBoard().getLegalMoves();
	}
}
