package com.rensalix.api;

/**
 * Indicates end of the game.
 */
public interface GameEndable {
    /**
     * Returns true once the game has reached its end.
     */
    boolean isGameOver();
}
