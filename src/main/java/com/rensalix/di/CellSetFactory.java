/*
 * Dagger factory that binds the CellSet interface for chess cells to DefaultCellSet. get() hands
 * on the provider's instance unchanged, so sharing depends on that provider.
 */
package com.rensalix.di;

import com.rensalix.cellset.CellSet;
import com.rensalix.cellset.DefaultCellSet;
import com.rensalix.serializable.tile.Cell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CellSetFactory implements Factory<CellSet<Cell>> {
    private final ChessGameModule module;
    private final Provider<DefaultCellSet> cellSetProvider;

    @Override
    public final CellSet<Cell> get() {
        // A null from the provider throws NullPointerException with this message.
        return Preconditions.checkNotNull(cellSetProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private CellSetFactory(ChessGameModule module, Provider<DefaultCellSet> cellSetProvider) {
        assert module != null;
        this.module = module;
        assert cellSetProvider != null;
        this.cellSetProvider = cellSetProvider;
    }

    public static Factory<CellSet<Cell>> create(ChessGameModule module, Provider<DefaultCellSet> cellSetProvider) {
        return new CellSetFactory(module, cellSetProvider);
    }
}
