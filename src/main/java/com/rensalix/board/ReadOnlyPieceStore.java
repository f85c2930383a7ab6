package com.rensalix.board;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * A board of cells that can be read and copied.
 */
public interface ReadOnlyPieceStore<TYPE extends GameVariant> extends Board<TYPE, Cell, Dimension> {

    PieceStore<TYPE> copy();
}
