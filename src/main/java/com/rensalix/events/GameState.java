package com.rensalix.events;

/**
 * An event of the game or its views, told apart by its type.
 */
public class GameState extends BaseEvent {
    private final ViewEventType type;

    public GameState(ViewEventType type) {
        this.type = type;
    }

    public ViewEventType getType() {
        return type;
    }
}
