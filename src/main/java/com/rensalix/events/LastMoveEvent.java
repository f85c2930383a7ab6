package com.rensalix.events;

/**
 * Posted with the type LAST_MOVE.
 */
public final class LastMoveEvent extends GameState {
    public LastMoveEvent() {
        super(ViewEventType.LAST_MOVE);
    }
}
