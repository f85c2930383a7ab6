package com.rensalix.events;

/**
 * An online game was started, with this many opponents matched automatically.
 */
public final class NewOnlineGameEvent extends GameState {
    public final int autoMatchCount;

    public NewOnlineGameEvent(int autoMatchCount) {
        super(ViewEventType.NEW_ONLINE_GAME);
        this.autoMatchCount = autoMatchCount;
    }
}
