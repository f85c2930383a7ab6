/*
 * Exposes the StandardChessBoard from its provider as a CellAcceptor of cells, so code that only
 * accepts cells depends on that narrower type. The factory holds the module and the board
 * provider, and get returns the board unchanged.
 */
package com.rensalix.di;

import com.rensalix.api.CellAcceptor;
import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.serializable.tile.Cell;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CellListFactory implements Factory<CellAcceptor<Cell>> {
  private final ChessGameModule module;

  /**
   * Source of the board, asked once on each get call.
   */
  private final Provider<StandardChessBoard> provider;

  @Override
  public final CellAcceptor<Cell> get() {
    // A null from the provider throws NullPointerException.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private CellListFactory(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<CellAcceptor<Cell>> create(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    return new CellListFactory(module, provider);
  }
}
