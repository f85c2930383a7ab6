package com.rensalix.cellset;

import com.rensalix.serializable.tile.Cell;

/**
 * A set of cells.
 */
public final class DefaultCellSet implements CellSet<Cell> {
}
