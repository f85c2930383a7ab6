package com.rensalix.api;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Can provide settings used in a game.
 */
public interface SettingsProvider {
    /**
     * Returns the two-player board game settings in use.
     */
    TwoPlayerBoardGameSettings getSettings();
}
