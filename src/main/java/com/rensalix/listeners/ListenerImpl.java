package com.rensalix.listeners;

/**
 * A listener of the game.
 */
public final class ListenerImpl implements Listener {
}
