/*
 * Dagger factory that builds a new GameStateStore on every get(), so two calls give two separate
 * stores and the null check never fires.
 */
package com.rensalix.di;

import com.rensalix.store.GameStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStateFactory implements Factory<GameStateStore> {
    private final ChessGameModule module;

    @Override
    public final GameStateStore get() {
        return Preconditions.checkNotNull(new GameStateStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private GameStateFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<GameStateStore> create(ChessGameModule module) {
        return new GameStateFactory(module);
    }
}
