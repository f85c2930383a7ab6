package com.rensalix.logging;

/**
 * How much is logged: everything, or nothing.
 */
public enum LogLevel {
    DEBUG,
    NONE
}
