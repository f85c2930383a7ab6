package com.rensalix.logging;

/**
 * Writes formatted messages (String.format's %s and %d).
 */
public interface Logger {
    void log(String format, Object... args);
}
