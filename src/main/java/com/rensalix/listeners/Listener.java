package com.rensalix.listeners;

/**
 * A listener of the game.
 */
public interface Listener {
}
