package com.rensalix.events;

/**
 * The base of the events that listeners receive.
 */
public abstract class BaseEvent implements Event {
}
