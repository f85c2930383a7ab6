package com.rensalix.events;

/**
 * Anything carried by an event bus.
 */
public interface Event {
}
