package com.rensalix.concurrent;

/**
 * Thread helpers for callers that must not deal with checked exceptions.
 */
public final class ThreadUtils {
    private ThreadUtils() {}

    /**
     * Sleeps the given time. An interrupt ends the sleep early and stays set on the thread.
     */
    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
