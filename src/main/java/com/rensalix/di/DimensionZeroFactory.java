/*
 * Provides a BoardGroup Layout built around a zero-by-zero Dimension, a new Layout on each get.
 */
package com.rensalix.di;

import com.rensalix.widget.BoardGroup.Layout;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DimensionZeroFactory implements Factory<Layout> {
  private final ChessGameModule module;

  @Override
  public final Layout get() {
    // The layout is given Dimension.of(0, 0), not the 8 by 8 board Dimension provided elsewhere in
    // this package.
    return Preconditions.checkNotNull(
            new com.rensalix.widget.BoardGroup.Layout(Dimension.of(0, 0)),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private DimensionZeroFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Layout> create(ChessGameModule module) {
    return new DimensionZeroFactory(module);
  }
}
