/*
 * Maps AI difficulty to search depth: EASY gives 1, MEDIUM 3, HARD 5 and any other value 7. It
 * does this through one shared instance behind a private constructor.
 */
package com.rensalix.di;

import com.rensalix.ai.SearchDepthProvider;
import com.rensalix.serializable.settings.AIDifficulty;

final class DifficultyLevel implements SearchDepthProvider {
    private final static DifficultyLevel INSTANCE = new DifficultyLevel();

    @Override
    public final int getSearchDepth(final AIDifficulty difficulty) {
        int depth;
        // A null difficulty throws NullPointerException at this switch rather than reaching the
        // default.
        switch (difficulty) {
            case EASY:
                depth = 1;
                break;
            case MEDIUM:
                depth = 3;
                break;
            case HARD:
                depth = 5;
                break;
            default:
                depth = 7;
                break;
        }

        return depth;
    }

    private DifficultyLevel() {}

    public static SearchDepthProvider getInstance() {
        return INSTANCE;
    }
}
