/*
 * Shows move hints for a selected coordinate and removes them again.
 */
package com.rensalix.view;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Hint view.
 */
public interface HintView<COORD extends Coordinate> {

    void showHints(COORD coordinate);

    void clearHints();
}
