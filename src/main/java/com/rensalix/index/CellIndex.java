package com.rensalix.index;

/**
 * An index of cells.
 */
public interface CellIndex<C> {
}
