package com.rensalix.controller.config;

/**
 * Options of the board controller; it holds none yet.
 */
public final class Options {
}
