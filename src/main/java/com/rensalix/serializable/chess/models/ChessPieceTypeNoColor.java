/*
 * Converts between coloured and colourless pieces, which relies on ChessPieceType listing the six
 * white kinds and then the six black ones in this order.
 */
package com.rensalix.serializable.chess.models;

import com.rensalix.serializable.side.GameSide;

/**
 * A chess piece kind without its colour.
 */
public enum ChessPieceTypeNoColor {
    PAWN,
    ROOK,
    KNIGHT,
    BISHOP,
    QUEEN,
    KING;

    public static ChessPieceTypeNoColor from(ChessPieceType type) {
        // For example, BLACK_KNIGHT has ordinal 8, and 8 % 6 = 2 gives KNIGHT.
        return values()[type.ordinal() % values().length];
    }

    public ChessPieceType to(GameSide side) {
        return ChessPieceType.values()[ordinal() + (side == GameSide.FIRST ? 0 : values().length)];
    }
}
