/*
 * Exposes the StandardChessBoard as a GameModel over chess piece types, cells, dimensions and
 * moves, so model users reach the board only through the GameModel interface. The factory keeps
 * the module and the board provider and returns the provider's board on each get.
 */
package com.rensalix.di;

import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.model.GameModel;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * No cast appears in get, so StandardChessBoard must implement GameModel with exactly these four
 * type arguments for the return to compile.
 */
public final class ChessEvaluatorFactory
    implements Factory<GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove>> {
  private final ChessGameModule module;

  private final Provider<StandardChessBoard> provider;

  @Override
  public final GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove> get() {
    // ChessGameFactory and CellListFactory take the same board provider, so all three see one
    // board only if that provider caches.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessEvaluatorFactory(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove>> create(
      ChessGameModule module, Provider<StandardChessBoard> provider) {
    return new ChessEvaluatorFactory(module, provider);
  }
}
