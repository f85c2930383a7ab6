/*
 * Implements AnalyticsLogger on a Google Analytics Tracker. Each method first writes a formatted
 * line to the app's own Logger, then builds one hit with the matching HitBuilders builder and
 * sends it. For event hits, the category is the category, the event name becomes the action, and a
 * label or numeric value is added where given.
 */
package com.rensalix.analytics;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;

final public class GoogleAnalyticsLogger implements AnalyticsLogger {
    private final Logger logger;
    /**
     * Receives every hit. logScreenView also changes its screen name, which stays set on this
     * tracker for later hits.
     */
    private final Tracker analyticsTracker;

    public GoogleAnalyticsLogger(LoggerFactory loggerFactory, Tracker analyticsTracker) {
        logger = loggerFactory.getLogger(getClass());
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final void logEvent(final String category, final String event) {
        logger.log("Log category = %s, event = %s", category, event);

        analyticsTracker.send(
            new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(event)
                .build()
        );
    }

    @Override
    public final void logEventWithLabel(final String category, final String event, final String label) {
        logger.log("Log category = %s, event = %s, label = %s", category, event, label);

        analyticsTracker.send(
            new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(event)
                .setLabel(label)
                .build()
        );
    }

    @Override
    public final void logEventWithValue(final String category, final String event, final long value) {
        logger.log("Log category = %s, event = %s, value = %d", category, event, value);

        analyticsTracker.send(
            new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(event)
                .setValue(value)
                .build()
        );
    }

    @Override
    public final void logException(final String tag, final Exception e) {
        // The hit description joins tag and message: tag Load with message timeout gives "Load.
        // Message: timeout". Every exception is reported as non-fatal.
        logger.log("Log exception: tag = %s message = %s", tag, e.getMessage());

        analyticsTracker.send(
            new HitBuilders.ExceptionBuilder()
                .setDescription(tag + ". Message: " + e.getMessage())
                .setFatal(false)
                .build()
        );
    }

    @Override
    public final void logScreenView(final String screen) {
        logger.log("Log screen view: screen = %s", screen);

        // The name must be set before sending, because the screen view hit is built empty and
        // takes the screen name from the tracker.
        analyticsTracker.setScreenName(screen);
        analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
