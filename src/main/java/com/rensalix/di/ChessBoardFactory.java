/*
 * Creates the StandardChessBoard that other chess factories receive through their board providers,
 * one new board per get.
 */
package com.rensalix.di;

import com.rensalix.chess.board.StandardChessBoard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessBoardFactory implements Factory<StandardChessBoard> {
  private final ChessGameModule module;

  @Override
  public final StandardChessBoard get() {
    // Every consumer sees the same board only if a caching provider wraps this factory, since get
    // builds a new one each time.
    return Preconditions.checkNotNull(
            new com.rensalix.chess.board.StandardChessBoard(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessBoardFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<StandardChessBoard> create(ChessGameModule module) {
    return new ChessBoardFactory(module);
  }
}
