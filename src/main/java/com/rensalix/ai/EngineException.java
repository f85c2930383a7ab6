package com.rensalix.ai;

/**
 * Thrown by an engine that cannot give a usable move, e.g. one the rules do not allow.
 * FallbackEngine answers it with its fallback engine.
 */
public final class EngineException extends RuntimeException {
    public EngineException(final String message) {
        super(message);
    }
}
