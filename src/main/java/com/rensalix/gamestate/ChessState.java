package com.rensalix.gamestate;

/**
 * The state of a chess game.
 */
public interface ChessState {
}
