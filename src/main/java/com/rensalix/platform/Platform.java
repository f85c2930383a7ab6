package com.rensalix.platform;

/**
 * The build the game runs in.
 */
public enum Platform {
    DESKTOP,
    ANDROID
}
