package com.rensalix.store;

/**
 * The app store the game is published in.
 */
public enum StoreType {
    GOOGLE_PLAY
}
