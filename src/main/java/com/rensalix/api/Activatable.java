/*
 * Reports whether the implementing object is currently in its active state.
 */
package com.rensalix.api;

public interface Activatable {
    boolean isActive();
}
