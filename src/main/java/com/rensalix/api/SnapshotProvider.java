package com.rensalix.api;

/**
 * Can take a game snapshot.
 */
public interface SnapshotProvider {
    /**
     * Returns the current game snapshot as a byte array.
     */
    byte[] getSnapshot();
}
