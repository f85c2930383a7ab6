/*
 * Creates a new controller Options object on each get for the chess module, through a factory
 * obtained only by create.
 */
package com.rensalix.di;

import com.rensalix.controller.config.Options;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PieceBuilderFactory implements Factory<Options> {
  private final ChessGameModule module;

  @Override
  public final Options get() {
    return Preconditions.checkNotNull(
            new com.rensalix.controller.config.Options(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private PieceBuilderFactory(ChessGameModule module) {
    // Enforced only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
  }

  public static Factory<Options> create(ChessGameModule module) {
    return new PieceBuilderFactory(module);
  }
}
