package com.rensalix.controller;

import com.rensalix.serializable.tile.Cell;

/**
 * Runs a game on the board: the players' turns, undo and a new game after the end.
 */
public interface BoardController {

    /**
     * Starts a new game from the starting position.
     */
    void start();

    /**
     * A click on a cell of the board, as a cell of the model.
     */
    void onCellClicked(Cell cell);

    /**
     * Takes moves back until it is a human's turn again.
     */
    void undo();

    /**
     * Starts again once the game is over.
     */
    void rematch();

    /**
     * The side to move, or how the game ended.
     */
    String getStatusText();

    boolean isGameOver();
}
