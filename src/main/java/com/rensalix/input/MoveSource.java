package com.rensalix.input;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * Makes the moves a player asks for by cells, and tells the cell to select by itself.
 */
public interface MoveSource<MOVE extends PieceMove> {

    MOVE createMove(Cell from, Cell to);

    /**
     * The only cell whose piece can move, or null.
     */
    Cell getMovableCell();
}
