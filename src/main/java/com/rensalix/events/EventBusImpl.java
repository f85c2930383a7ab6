package com.rensalix.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each event at once, on the posting thread, to the listeners in the order they
 * registered.
 */
public final class EventBusImpl<E extends BaseEvent> implements EventBus<E> {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void post(E event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    @Override
    public void register(EventListener listener) {
        listeners.add(listener);
    }
}
