package com.rensalix.api;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.view.RenderInput;

/**
 * Converts a move to its render input.
 *
 * @param <MOVE> can be any piece move
 */
public interface RenderableMoveSource<MOVE extends PieceMove> {

    /**
     * @param move needed to generate {@link RenderInput}
     * @return a raw move information for rendering purpose
     */
    RenderInput toRenderInput(MOVE move);

    /**
     * Resets this source; what gets reset is up to each implementation.
     */
    void reset();
}
