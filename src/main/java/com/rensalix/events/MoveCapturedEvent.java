package com.rensalix.events;

/**
 * Posted with the type MOVE_CAPTURED.
 */
public final class MoveCapturedEvent extends GameState {
    public MoveCapturedEvent() {
        super(ViewEventType.MOVE_CAPTURED);
    }
}
