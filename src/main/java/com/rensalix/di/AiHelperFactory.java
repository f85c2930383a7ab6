/*
 * Dagger factory for the AI's TimeBudget. Each get() builds a new ThinkTimeBudget over a default
 * TimeBudgetConfig, so the null check never fires.
 */
package com.rensalix.di;

import com.rensalix.ai.time.ThinkTimeBudget;
import com.rensalix.ai.time.TimeBudget;
import com.rensalix.ai.time.TimeBudgetConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiHelperFactory implements Factory<TimeBudget> {
    private final ChessGameModule module;

    @Override
    public final TimeBudget get() {
        return Preconditions.checkNotNull(new ThinkTimeBudget(new TimeBudgetConfig()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AiHelperFactory(ChessGameModule module) {
        // Checked only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<TimeBudget> create(ChessGameModule module) {
        return new AiHelperFactory(module);
    }
}
