package com.rensalix.index;

import com.rensalix.serializable.tile.Cell;

/**
 * An index of cells.
 */
public final class DefaultCellIndex implements CellIndex<Cell> {
}
