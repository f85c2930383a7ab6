package com.rensalix.core;

/**
 * Where players are kept; it keeps none yet.
 */
public final class PlayerRepository {
}
