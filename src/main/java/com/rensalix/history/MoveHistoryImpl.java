package com.rensalix.history;

/**
 * A history of moves.
 */
public final class MoveHistoryImpl<MOVE> implements MoveHistory<MOVE> {
}
