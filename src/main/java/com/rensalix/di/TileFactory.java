/*
 * Dagger factory that binds the TileSource interface for chess cells to DefaultTileSource. get()
 * passes on the provider's instance unchanged, so any sharing depends on that provider.
 */
package com.rensalix.di;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.tiles.DefaultTileSource;
import com.rensalix.tiles.TileSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TileFactory implements Factory<TileSource<Cell>> {
    private final ChessGameModule module;
    private final Provider<DefaultTileSource<Cell>> tileSourceProvider;

    @Override
    public final TileSource<Cell> get() {
        // A null from the provider throws NullPointerException with this message rather than
        // returning null.
        return Preconditions.checkNotNull(tileSourceProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TileFactory(ChessGameModule module, Provider<DefaultTileSource<Cell>> tileSourceProvider) {
        assert module != null;
        this.module = module;
        assert tileSourceProvider != null;
        this.tileSourceProvider = tileSourceProvider;
    }

    public static Factory<TileSource<Cell>> create(ChessGameModule module, Provider<DefaultTileSource<Cell>> tileSourceProvider) {
        return new TileFactory(module, tileSourceProvider);
    }
}
