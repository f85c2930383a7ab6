package com.rensalix.features;

/**
 * The features turned on; none yet.
 */
public final class FeatureFlags {
}
