package com.rensalix.cellset;

/**
 * A set of cells.
 */
public interface CellSet<C> {
}
