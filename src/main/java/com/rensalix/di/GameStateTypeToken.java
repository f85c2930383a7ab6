/*
 * Captures the full generic state type, with chess cells, dimensions and moves, so Gson can read
 * it at runtime. A subclass is needed because type arguments survive only in a superclass
 * signature.
 */
package com.rensalix.di;

import com.google.gson.reflect.TypeToken;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

// Gson type token for the chess game state
final class GameStateTypeToken extends TypeToken<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>> {
    final ChessGameModule module;

    GameStateTypeToken(ChessGameModule module) {
        super();
        this.module = module;
    }
}
