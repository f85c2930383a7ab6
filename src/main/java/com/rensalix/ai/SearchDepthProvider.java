/*
 * Maps an AI difficulty level to a search depth.
 */
package com.rensalix.ai;

import com.rensalix.serializable.settings.AIDifficulty;

public interface SearchDepthProvider {
    int getSearchDepth(AIDifficulty difficulty);
}
