package com.rensalix.api;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Decides whether a coordinate is accepted.
 */
public interface CellAcceptor<COORD extends Coordinate> {

    /**
     * Returns true if this acceptor accepts the given coordinate.
     */
    boolean canSelect(COORD item);


    /**
     * @return flag indicating the view can accept click events.
     */
    boolean isInteractive();
}
