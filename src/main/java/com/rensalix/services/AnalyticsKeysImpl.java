/*
 * Holds two service ids for the analytics services as public final fields, set once by the
 * constructor.
 */
package com.rensalix.services;

import com.rensalix.services.ids.ServiceIds;

/**
 * The keys of the analytics services.
 */
public final class AnalyticsKeysImpl implements AnalyticsKeys {
    public final ServiceIds first;
    public final ServiceIds second;

    public AnalyticsKeysImpl(ServiceIds first, ServiceIds second) {
        this.first = first;
        this.second = second;
    }
}
