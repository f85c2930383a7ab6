package com.rensalix.serializable.chess.models;

import com.rensalix.model.GameVariant;
import com.rensalix.serializable.side.GameSide;

import java.util.function.IntFunction;

/**
 * A chess piece with its colour. The id is what a piece store keeps for a cell.
 */
public enum ChessPieceType implements GameVariant, com.rensalix.piece.GameVariant {
    WHITE_PAWN,
    WHITE_ROOK,
    WHITE_KNIGHT,
    WHITE_BISHOP,
    WHITE_QUEEN,
    WHITE_KING,
    BLACK_PAWN,
    BLACK_ROOK,
    BLACK_KNIGHT,
    BLACK_BISHOP,
    BLACK_QUEEN,
    BLACK_KING;

    public GameSide getSide() {
        return ordinal() < BLACK_PAWN.ordinal() ? GameSide.FIRST : GameSide.SECOND;
    }

    public int getId() {
        return ordinal();
    }

    /**
     * Turns a stored id back into its piece type.
     */
    public static final class Factory implements IntFunction<ChessPieceType> {
        @Override
        public ChessPieceType apply(int id) {
            return values()[id];
        }
    }
}
