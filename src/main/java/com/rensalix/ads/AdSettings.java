package com.rensalix.ads;

/**
 * Tells whether ads are shown.
 */
public interface AdSettings {
    boolean isAdsEnabled();
}
