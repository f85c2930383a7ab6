package com.rensalix.view;

/**
 * Indicates the render state used for the {@link MoveRenderer} to perform
 * visual update on board.
 */
public interface RenderMarker {
}
