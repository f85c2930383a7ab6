package com.rensalix.services;

/**
 * The keys of the analytics services.
 */
public interface AnalyticsKeys {
}
