package com.rensalix.api;

import com.rensalix.ai.MoveEngine;

/**
 * Can provide an AI move engine.
 */
public interface EngineProvider {

    /**
     * Returns the move engine used to pick AI moves.
     */
    MoveEngine getEngine();
}
