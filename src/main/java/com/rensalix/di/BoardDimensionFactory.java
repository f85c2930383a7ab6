/*
 * Provides the board Dimension for the chess module, fixed at 8 by 8, through a factory that only
 * create builds.
 */
package com.rensalix.di;

import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardDimensionFactory implements Factory<Dimension> {
  private final ChessGameModule module;

  @Override
  public final Dimension get() {
    // Dimension.of is called on each get, so whether results are shared depends on Dimension.of.
    return Preconditions.checkNotNull(
            Dimension.of(8, 8), "Cannot return null from a non-@Nullable @Provides method");
  }

  private BoardDimensionFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Dimension> create(ChessGameModule module) {
    return new BoardDimensionFactory(module);
  }
}
