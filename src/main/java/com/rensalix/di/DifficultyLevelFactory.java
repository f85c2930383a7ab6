/*
 * Dagger factory for SearchDepthProvider that returns the shared DifficultyLevel singleton. Every
 * get() yields the same object, with depth 1 for EASY up to 7 for levels outside the three named
 * cases.
 */
package com.rensalix.di;

import com.rensalix.ai.SearchDepthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DifficultyLevelFactory implements Factory<SearchDepthProvider> {
    private final ChessGameModule module;

    @Override
    public final SearchDepthProvider get() {
        return Preconditions.checkNotNull(DifficultyLevel.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private DifficultyLevelFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<SearchDepthProvider> create(ChessGameModule module) {
        return new DifficultyLevelFactory(module);
    }

}
