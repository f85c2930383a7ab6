package com.rensalix.store;

/**
 * Where game states are stored; it stores none yet.
 */
public final class GameStateStore {
}
