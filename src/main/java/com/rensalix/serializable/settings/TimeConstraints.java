package com.rensalix.serializable.settings;

/**
 * The time each side has for the whole game.
 */
public enum TimeConstraints {
    TIME_10(10 * 60);

    public final int seconds;

    TimeConstraints(int seconds) {
        this.seconds = seconds;
    }
}
