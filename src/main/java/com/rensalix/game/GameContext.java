package com.rensalix.game;

/**
 * What a move engine may read of a game.
 */
public interface GameContext<TYPE, COORD, DIM> {
    int getPieceCount();
}
