/*
 * Dagger factory that names the board image. Each get() returns a new ImageFile for
 * ChessBoard.png, a fixed name, so using a different board image means changing this literal.
 */
package com.rensalix.di;

import com.rensalix.config.ImageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessBoardImageFactory implements Factory<ImageFile> {
    private final ChessGameModule module;

    @Override
    public final ImageFile get() {
        return Preconditions.checkNotNull(new ImageFile("ChessBoard.png"), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ChessBoardImageFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ImageFile> create(ChessGameModule module) {
        return new ChessBoardImageFactory(module);
    }
}
