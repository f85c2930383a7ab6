package com.rensalix.api;

/**
 * Indicates this is Enabled/disabled state.
 */
public interface Enableable {
    /**
     * Reports whether this object is enabled rather than disabled.
     */
    boolean isEnabled();
}
