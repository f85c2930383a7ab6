package com.rensalix.view;

/**
 * General description of what a renderer may need in order to perform a
 * rendering operation on the board.
 */
public interface RenderInput {
}
