package com.rensalix.serializable.settings;

/**
 * Who plays: one human against the AI, or two humans.
 */
public enum GameSettingsType {
    ONE_PLAYER,
    TWO_PLAYER
}
