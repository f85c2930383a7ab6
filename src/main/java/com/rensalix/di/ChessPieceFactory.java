/*
 * Creates a PieceSource for the chess module, a new instance on each get, through a factory whose
 * private constructor leaves create as its only entry.
 */
package com.rensalix.di;

import com.rensalix.history.pieces.PieceSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessPieceFactory implements Factory<PieceSource> {
  private final ChessGameModule module;

  @Override
  public final PieceSource get() {
    return Preconditions.checkNotNull(
            new com.rensalix.history.pieces.PieceSource(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessPieceFactory(ChessGameModule module) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  public static Factory<PieceSource> create(ChessGameModule module) {
    return new ChessPieceFactory(module);
  }
}
