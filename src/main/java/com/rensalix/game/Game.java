package com.rensalix.game;

/**
 * A game of moves over a board of pieces.
 */
public interface Game<TYPE, COORD, DIM, MOVE> {
}
