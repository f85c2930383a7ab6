package com.rensalix.analytics;

/**
 * Sends analytics: events by category, with a label or a value, exceptions and screen views.
 */
public interface AnalyticsLogger {
    void logEvent(String category, String event);

    void logEventWithLabel(String category, String event, String label);

    void logEventWithValue(String category, String event, long value);

    void logException(String tag, Exception e);

    void logScreenView(String screen);
}
