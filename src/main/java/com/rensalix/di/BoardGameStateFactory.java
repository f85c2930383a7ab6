package com.rensalix.di;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no provider; get() reads only the held module.
 */
public final class BoardGameStateFactory
    implements Factory<c.b_2<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>>> {
  private final ChessGameModule module;

  @Override
  public final c.b_2<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>> get() {
    // Each call creates a new GameStateTypeToken around the held module and wraps it in a new
    // c.a_2, so nothing is shared between calls.
    return (c.b_2<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>>)
        Preconditions.checkNotNull(
            new c.a_2(new GameStateTypeToken(module)),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private BoardGameStateFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<c.b_2<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>>> create(
      ChessGameModule module) {
    return new BoardGameStateFactory(module);
  }
}
