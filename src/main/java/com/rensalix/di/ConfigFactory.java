/*
 * Dagger factory that builds a new default AppConfig on each get(), so two calls give two separate
 * configs and the null check never fires.
 */
package com.rensalix.di;

import com.rensalix.config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfig> {
    private final ChessGameModule module;

    @Override
    public final AppConfig get() {
        return Preconditions.checkNotNull(new AppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ConfigFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AppConfig> create(ChessGameModule module) {
        return new ConfigFactory(module);
    }
}
