/*
 * Provides move history for chess moves by building a new MoveHistoryImpl on each get and casting
 * it to MoveHistory of ChessPieceMove.
 */
package com.rensalix.di;

import com.rensalix.history.MoveHistory;
import com.rensalix.history.MoveHistoryImpl;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessPieceMoveFactory
    implements Factory<MoveHistory<ChessPieceMove>> {
  private final ChessGameModule module;

  @Override
  public final MoveHistory<ChessPieceMove> get() {
    // Every call builds a new history, so code that must share one history needs a caching
    // provider around this factory.
    return (MoveHistory<ChessPieceMove>)
        Preconditions.checkNotNull(
            new MoveHistoryImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessPieceMoveFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MoveHistory<ChessPieceMove>> create(
      ChessGameModule module) {
    return new ChessPieceMoveFactory(module);
  }
}
