/*
 * Dagger factory that exposes the chess game as a GameContext over piece types, cells and
 * dimensions. get() returns exactly what the ChessGame provider yields, so any sharing follows
 * that provider.
 */
package com.rensalix.di;

import com.rensalix.chess.game.ChessGame;
import com.rensalix.game.GameContext;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardFactory implements Factory<GameContext<ChessPieceType, Cell, Dimension>> {
    private final ChessGameModule module;
    private final Provider<ChessGame> boardProvider;

    @Override
    public final GameContext<ChessPieceType, Cell, Dimension> get() {
        // If the provider returns null, checkNotNull throws NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(boardProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private BoardFactory(ChessGameModule module, Provider<ChessGame> boardProvider) {
        assert module != null;
        this.module = module;
        assert boardProvider != null;
        this.boardProvider = boardProvider;
    }

    public static Factory<GameContext<ChessPieceType, Cell, Dimension>> create(ChessGameModule module, Provider<ChessGame> boardProvider) {
        return new BoardFactory(module, boardProvider);
    }

}
