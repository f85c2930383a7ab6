/*
 * Carries a caught exception and its tag in an event that listeners recognise by the
 * GAME_EXCEPTION type.
 */
package com.rensalix.events;

/**
 * The game caught an exception.
 */
public final class GameExceptionEvent extends GameState {
    public final String tag;
    public final Exception exception;

    public GameExceptionEvent(String tag, Exception exception) {
        super(ViewEventType.GAME_EXCEPTION);
        this.tag = tag;
        this.exception = exception;
    }
}
