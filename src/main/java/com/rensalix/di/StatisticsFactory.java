/*
 * Dagger factory for CellMapper.Statistics that creates a new instance on every get(), so callers
 * never share one through this factory; a new object cannot be null, so the check never fires.
 */
package com.rensalix.di;

import com.rensalix.mapping.CellMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsFactory implements Factory<CellMapper.Statistics> {
    private final ChessGameModule module;

    @Override
    public final CellMapper.Statistics get() {
        return Preconditions.checkNotNull(new CellMapper.Statistics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private StatisticsFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CellMapper.Statistics> create(ChessGameModule module) {
        return new StatisticsFactory(module);
    }
}
