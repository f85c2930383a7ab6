package com.rensalix.events;

/**
 * Posted with the type MOVE_NORMAL.
 */
public final class MoveNormalEvent extends GameState {
    public MoveNormalEvent() {
        super(ViewEventType.MOVE_NORMAL);
    }
}
