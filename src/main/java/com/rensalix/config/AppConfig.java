package com.rensalix.config;

/**
 * The application's configuration; it holds no settings yet.
 */
public final class AppConfig {
}
