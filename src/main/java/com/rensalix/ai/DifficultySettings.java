package com.rensalix.ai;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * How an AI of each difficulty plays: how deep its engine searches, the percent chance that it
 * plays a random move instead, and how many such random moves it may play in a game.
 */
public interface DifficultySettings {
    int searchDepth(AIDifficulty difficulty);

    int mistakeChance(AIDifficulty difficulty);

    int randomMoveCount(AIDifficulty difficulty);
}
