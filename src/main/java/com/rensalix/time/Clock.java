package com.rensalix.time;

/**
 * Tells the time in milliseconds.
 */
public interface Clock {
    long millis();
}
