/*
 * Holds a chess move as its from and to cells, with value equality over both cells so that equal
 * moves match in sets and maps; promotion is always to a queen.
 */
package com.rensalix.serializable.chess.models;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * A chess move from one cell to another. A pawn reaching the last row is promoted to a queen.
 */
public final class ChessPieceMove implements PieceMove {
    private final Cell fromCell;
    private final Cell toCell;

    private ChessPieceMove(Cell fromCell, Cell toCell) {
        this.fromCell = fromCell;
        this.toCell = toCell;
    }

    public static ChessPieceMove of(Cell from, Cell to) {
        return new ChessPieceMove(from, to);
    }

    public Cell getFromCell() {
        return fromCell;
    }

    public Cell getToCell() {
        return toCell;
    }

    public ChessPieceTypeNoColor getPreferredPromotion() {
        return ChessPieceTypeNoColor.QUEEN;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChessPieceMove && ((ChessPieceMove) o).fromCell.equals(fromCell)
                && ((ChessPieceMove) o).toCell.equals(toCell);
    }

    @Override
    public int hashCode() {
        // The multiplier makes the order matter, so swapping the from and to cells usually gives a
        // different hash.
        return fromCell.hashCode() * 67 + toCell.hashCode();
    }

    @Override
    public String toString() {
        // Writes the two cells back to back, the from cell first.
        return fromCell.toString() + toCell;
    }
}
