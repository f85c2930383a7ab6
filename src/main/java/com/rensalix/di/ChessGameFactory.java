/*
 * Hands out the StandardChessBoard from its provider typed as a ChessBoard, so consumers depend on
 * the board interface and not on the concrete class.
 */
package com.rensalix.di;

import com.rensalix.chess.board.ChessBoard;
import com.rensalix.chess.board.StandardChessBoard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChessGameFactory implements Factory<ChessBoard> {
  private final ChessGameModule module;

  private final Provider<StandardChessBoard> provider;

  @Override
  public final ChessBoard get() {
    // No cast is needed, so StandardChessBoard is a ChessBoard subtype; a null from the provider
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessGameFactory(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ChessBoard> create(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    return new ChessGameFactory(module, provider);
  }
}
