package com.rensalix.events;

/**
 * Hands every posted event to each registered listener.
 */
public interface EventBus<E> {
    void post(E event);

    void register(EventListener listener);
}
