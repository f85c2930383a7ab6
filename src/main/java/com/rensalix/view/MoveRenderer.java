package com.rensalix.view;

/**
 * A move view -- handles various type of move rendering.
 * @param <RENDER> must be a {@link RenderInput}
 */
public interface MoveRenderer<RENDER extends RenderInput> {

    /**
     * Render the move view, when move is done, call the callback.
     *
     * @param renderInput stand for a move
     * @param callback    callback when animation is done.
     */
    void render(RENDER renderInput, Runnable callback);

}
