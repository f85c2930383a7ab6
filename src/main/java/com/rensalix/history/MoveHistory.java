package com.rensalix.history;

/**
 * A history of moves.
 */
public interface MoveHistory<MOVE> {
}
