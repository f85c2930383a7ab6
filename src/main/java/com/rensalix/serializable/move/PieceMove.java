package com.rensalix.serializable.move;

/**
 * A move of a piece on a board.
 */
public interface PieceMove {
}
