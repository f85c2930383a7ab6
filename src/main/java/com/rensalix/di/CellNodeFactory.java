/*
 * Supplies a HintView of cells by returning the PieceHintView that its provider yields, cast to
 * that type; nothing new is built here.
 */
package com.rensalix.di;

import com.rensalix.view.HintView;
import com.rensalix.view.PieceHintView;
import com.rensalix.serializable.tile.Cell;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CellNodeFactory implements Factory<HintView<Cell>> {
  private final ChessGameModule module;

  /**
   * Asked on each get; whether views are shared depends on how this provider is scoped.
   */
  private final Provider<PieceHintView> provider;

  @Override
  public final HintView<Cell> get() {
    // A null from the provider throws NullPointerException with the message below before the cast
    // applies.
    return (HintView<Cell>)
        Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private CellNodeFactory(ChessGameModule module, Provider<PieceHintView> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<HintView<Cell>> create(
      ChessGameModule module, Provider<PieceHintView> provider) {
    return new CellNodeFactory(module, provider);
  }
}
