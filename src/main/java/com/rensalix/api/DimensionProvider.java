package com.rensalix.api;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Can provide with a Dimension instance.
 *
 * @param <COORD> must be a Coordinate
 * @param <DIM>   must be a DimensionType
 */
public interface DimensionProvider<COORD extends Coordinate,
        DIM extends DimensionType<COORD>> {
    /**
     * Returns the dimension instance whose coordinates are of type COORD.
     */
    DIM getDimension();
}
