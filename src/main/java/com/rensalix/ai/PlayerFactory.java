package com.rensalix.ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;

/**
 * Creates the engine that plays the AI's moves at a difficulty.
 */
public interface PlayerFactory<MOVE extends PieceMove> {
    MoveEngine<MOVE> createPlayer(AIDifficulty difficulty);
}
