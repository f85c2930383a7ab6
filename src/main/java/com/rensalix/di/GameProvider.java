/*
 * Supplies the libGDX ApplicationAdapter that runs the game.
 */
package com.rensalix.di;

import com.badlogic.gdx.ApplicationAdapter;

public interface GameProvider {
    ApplicationAdapter createGame();
}
