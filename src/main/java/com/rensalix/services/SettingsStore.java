package com.rensalix.services;

/**
 * Where the player's settings are stored; it stores none yet.
 */
public final class SettingsStore {
}
