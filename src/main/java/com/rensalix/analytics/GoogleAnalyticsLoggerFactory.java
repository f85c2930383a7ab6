/*
 * Dagger factory that builds a new GoogleAnalyticsLogger on each get(), pulling a fresh value from
 * both providers every time. Instances come only from create(), since the constructor is private.
 */
package com.rensalix.analytics;

import com.google.android.gms.analytics.Tracker;
import com.rensalix.logging.LoggerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleAnalyticsLoggerFactory implements Factory<GoogleAnalyticsLogger> {
    private final Provider<LoggerFactory> loggerFactoryProvider;
    private final Provider<Tracker> trackerProvider;

    @Override
    public final GoogleAnalyticsLogger get() {
        // Nothing is cached here, so two calls give two separate loggers.
        return new GoogleAnalyticsLogger(
                loggerFactoryProvider.get(),
                trackerProvider.get());
    }

    private GoogleAnalyticsLoggerFactory(Provider<LoggerFactory> loggerFactoryProvider, Provider<Tracker> trackerProvider) {
        // These null checks run only when the JVM has assertions enabled.
        assert loggerFactoryProvider != null;
        this.loggerFactoryProvider = loggerFactoryProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<GoogleAnalyticsLogger> create(Provider<LoggerFactory> loggerFactoryProvider, Provider<Tracker> trackerProvider) {
        return new GoogleAnalyticsLoggerFactory(loggerFactoryProvider, trackerProvider);
    }
}
