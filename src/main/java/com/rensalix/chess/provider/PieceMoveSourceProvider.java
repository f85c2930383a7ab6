/*
 * Dagger factory that builds a new PieceMoveSource on every get call, taking the board from the
 * injected Provider at that moment. The constructor is private, so instances come only from
 * create, and its null assert runs only when assertions are enabled.
 */
package com.rensalix.chess.provider;

import com.rensalix.chess.board.ChessBoard;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PieceMoveSourceProvider implements Factory {

    private final Provider<ChessBoard> boardProvider;

    private PieceMoveSourceProvider(Provider<ChessBoard> boardProvider) {
        assert boardProvider != null;
        this.boardProvider = boardProvider;
    }

    public static Factory<PieceMoveSource> create(Provider<ChessBoard> boardProvider) {
        return new PieceMoveSourceProvider(boardProvider);
    }

    @Override
    public final Object get() {
        return new PieceMoveSource(this.boardProvider.get());
    }
}
