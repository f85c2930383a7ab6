/*
 * Exposes the ChessGame from its provider as a generic Game over chess piece types, cells,
 * dimensions and moves, so consumers need only the Game interface. The factory holds the chess
 * module and the ChessGame provider, and get asks the provider once per call.
 */
package com.rensalix.di;

import com.rensalix.chess.game.ChessGame;
import com.rensalix.game.Game;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChessRulesFactory
    implements Factory<Game<ChessPieceType, Cell, Dimension, ChessPieceMove>> {
  private final ChessGameModule module;

  private final Provider<ChessGame> provider;

  @Override
  public final Game<ChessPieceType, Cell, Dimension, ChessPieceMove> get() {
    // The cast fixes the Game's four type arguments; a null from the provider throws
    // NullPointerException with the message below and never reaches a consumer.
    return (Game<ChessPieceType, Cell, Dimension, ChessPieceMove>)
        Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessRulesFactory(
      ChessGameModule module, Provider<ChessGame> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<Game<ChessPieceType, Cell, Dimension, ChessPieceMove>> create(
      ChessGameModule module, Provider<ChessGame> provider) {
    return new ChessRulesFactory(module, provider);
  }
}
