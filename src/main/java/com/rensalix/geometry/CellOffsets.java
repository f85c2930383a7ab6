/*
 * Shifts cells by an offset's row and column steps.
 */
package com.rensalix.geometry;

import com.rensalix.serializable.tile.Cell;

/**
 * Moves cells by offsets.
 */
public final class CellOffsets {
    private CellOffsets() {}

    public static Cell apply(Offset offset, Cell cell) {
        // For example, UP_RIGHT takes row 2, column 3 to row 3, column 4.
        return Cell.of(cell.getRow() + offset.rowDelta, cell.getColumn() + offset.columnDelta);
    }
}
