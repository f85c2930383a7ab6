package com.rensalix.events;

/**
 * Receives the events posted on a bus it is registered on.
 */
public interface EventListener {
    void onEvent(BaseEvent event);
}
