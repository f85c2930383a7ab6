package com.rensalix.widget;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * A view of a board that the hint and highlight views place their images on.
 */
public interface BoardView<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>> {

    /**
     * The listener runs after every later layout of the view.
     */
    void addLayoutListener(Runnable listener);
}
