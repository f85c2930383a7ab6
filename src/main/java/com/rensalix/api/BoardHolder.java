package com.rensalix.api;

import com.rensalix.piece.GameVariant;
import com.rensalix.board.Board;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Has a view of the internal game board state.
 *
 * @param <COORD> any coordinate
 */
public interface BoardHolder<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>> {

    /**
     * Returns the board of the game this holder gives a view of.
     */
    Board<TYPE, COORD, DIM> getBoard();
}
