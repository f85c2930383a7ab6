/*
 * Gives wall-clock milliseconds from the system through one shared enum instance.
 */
package com.rensalix.time;

/**
 * The system's clock.
 */
public enum SystemClock implements Clock {
    INSTANCE;

    @Override
    public long millis() {
        return System.currentTimeMillis();
    }
}
