package com.rensalix.chess.layout;

import com.rensalix.gamestate.ChessState;

/**
 * The layout of a chess board.
 */
public final class BoardLayout implements ChessState {
}
