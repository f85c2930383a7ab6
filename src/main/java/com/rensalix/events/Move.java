package com.rensalix.events;

/**
 * Posted with the type MOVE.
 */
public final class Move extends GameState {
    public Move() {
        super(ViewEventType.MOVE);
    }
}
