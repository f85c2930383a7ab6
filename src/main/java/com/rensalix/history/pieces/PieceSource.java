package com.rensalix.history.pieces;

/**
 * A source of pieces for a move history; it holds none yet.
 */
public final class PieceSource {
}
