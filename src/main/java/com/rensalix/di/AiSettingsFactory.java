/*
 * Dagger factory for the AI DifficultySettings. Each get() returns a new anonymous implementation
 * whose three methods look up a per-difficulty value among four constants through
 * AIDifficulty.get.
 */
package com.rensalix.di;

import com.rensalix.ai.DifficultySettings;
import com.rensalix.serializable.settings.AIDifficulty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiSettingsFactory implements Factory<DifficultySettings> {
    private final ChessGameModule module;

    @Override
    public final DifficultySettings get() {
        return Preconditions.checkNotNull(new DifficultySettings() {
            @Override
            public final int searchDepth(final AIDifficulty difficulty) {
                // The four arguments are read by position, so reordering them changes which
                // difficulty gets which value. Here depth runs 4, 7, 9, 9.
                return AIDifficulty.get(difficulty, 4, 7, 9, 9);
            }

            @Override
            public final int mistakeChance(final AIDifficulty difficulty) {
                // Mistake chance falls from 60 to 0, and random move count from 9 to 0, along the
                // same positions.
                return AIDifficulty.get(difficulty, 60, 40, 10, 0);
            }

            @Override
            public final int randomMoveCount(final AIDifficulty difficulty) {
                return AIDifficulty.get(difficulty, 9, 5, 1, 0);
            }
        }, "Cannot return null from a non-@Nullable @Provides method");
    }

    private AiSettingsFactory(ChessGameModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<DifficultySettings> create(ChessGameModule module) {
        return new AiSettingsFactory(module);
    }

}
