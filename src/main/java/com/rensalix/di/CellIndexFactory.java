/*
 * Dagger factory that binds the CellIndex interface for chess cells to DefaultCellIndex. get()
 * passes on the provider's instance unchanged, so whether it is shared depends on that provider.
 */
package com.rensalix.di;

import com.rensalix.index.CellIndex;
import com.rensalix.index.DefaultCellIndex;
import com.rensalix.serializable.tile.Cell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CellIndexFactory implements Factory<CellIndex<Cell>> {
    private final ChessGameModule module;
    private final Provider<DefaultCellIndex> cellSourceProvider;

    @Override
    public final CellIndex<Cell> get() {
        // A null from the provider throws NullPointerException with this message.
        return Preconditions.checkNotNull(cellSourceProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private CellIndexFactory(ChessGameModule module, Provider<DefaultCellIndex> cellSourceProvider) {
        assert module != null;
        this.module = module;
        assert cellSourceProvider != null;
        this.cellSourceProvider = cellSourceProvider;
    }

    public static Factory<CellIndex<Cell>> create(ChessGameModule module, Provider<DefaultCellIndex> cellSourceProvider) {
        return new CellIndexFactory(module, cellSourceProvider);
    }

}
