/*
 * Provides a MoveSource of chess piece moves by returning the PieceMoveSource that its provider
 * supplies. The create method pairs the chess module with that provider, and get asks the provider
 * once per call.
 */
package com.rensalix.di;

import com.rensalix.chess.provider.PieceMoveSource;
import com.rensalix.input.MoveSource;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChessMoveListFactory
    implements Factory<MoveSource<ChessPieceMove>> {
  private final ChessGameModule module;

  private final Provider<PieceMoveSource> provider;

  @Override
  public final MoveSource<ChessPieceMove> get() {
    // The cast widens the provider's object to the generic MoveSource type; a null result throws
    // NullPointerException before any caller sees it.
    return (MoveSource<ChessPieceMove>)
        Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessMoveListFactory(
      ChessGameModule module, Provider<PieceMoveSource> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<MoveSource<ChessPieceMove>> create(
      ChessGameModule module, Provider<PieceMoveSource> provider) {
    return new ChessMoveListFactory(module, provider);
  }
}
