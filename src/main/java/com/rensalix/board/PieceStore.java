/*
 * Stores a board as two parallel int grids, one for the type id on each cell and one for the index
 * of the piece standing there, and movePiece keeps both in step. getValue and getPiece read the
 * type grid, while getPieceId and getIndex read the index grid. copy and restore duplicate both
 * grids and the piece count, so a position can be saved and brought back.
 */
package com.rensalix.board;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;
import java.util.function.IntFunction;

/**
 * Keeps, per cell, the id of the piece type standing there (pieceIds) and the piece's own index
 * (pieceIndexes); -1 marks an empty cell.
 */
public final class PieceStore<TYPE extends GameVariant> implements ReadOnlyPieceStore<TYPE> {
    public final CellValues pieceIds;
    public final CellValues pieceIndexes;
    public int pieceCount;

    private final IntFunction<TYPE> types;
    private final Dimension dimension;

    public PieceStore(IntFunction<TYPE> types, Dimension dimension) {
        this.types = types;
        this.dimension = dimension;
        this.pieceIds = new CellValues(dimension);
        this.pieceIndexes = new CellValues(dimension);
    }

    @Override
    public Dimension getDimension() {
        return dimension;
    }

    @Override
    public TYPE getPiece(Cell cell) {
        // The types function is only asked for an occupied cell, so it is never given -1.
        return isEmpty(cell) ? null : types.apply(pieceIds.get(cell));
    }

    public boolean isEmpty(Cell cell) {
        return pieceIds.get(cell) == -1;
    }

    @Override
    public int getPieceId(Cell cell) {
        // Returns the piece's own index, which is the id Board says stays with a piece as it
        // moves, not the type id held in pieceIds.
        return pieceIndexes.get(cell);
    }

    @Override
    public int getValue(Cell cell) {
        return pieceIds.get(cell);
    }

    public int getIndex(Cell cell) {
        return pieceIndexes.get(cell);
    }

    /**
     * Moves the piece on from to to; a piece standing on to is taken off the board.
     */
    public void movePiece(Cell from, Cell to) {
        // Both grids are written for to before from is cleared, so whatever stood on to is
        // overwritten, which is how a capture removes it.
        pieceIds.set(to, pieceIds.get(from));
        pieceIndexes.set(to, pieceIndexes.get(from));
        pieceIds.set(from, -1);
        pieceIndexes.set(from, -1);
    }

    @Override
    public PieceStore<TYPE> copy() {
        // The copy shares the types function and the dimension but gets its own grids, so later
        // moves on one store do not show in the other.
        PieceStore<TYPE> copy = new PieceStore<>(types, dimension);
        copy.restore(this);
        return copy;
    }

    public void restore(PieceStore<TYPE> other) {
        // Both stores need the same dimension, because copyFrom copies this store's full length
        // out of the other's arrays.
        pieceIds.copyFrom(other.pieceIds);
        pieceIndexes.copyFrom(other.pieceIndexes);
        pieceCount = other.pieceCount;
    }

    /**
     * One int per cell of the board.
     */
    public static final class CellValues {
        private final Dimension dimension;
        private final int[] values;

        CellValues(Dimension dimension) {
            this.dimension = dimension;
            // The grid is stored row by row: on 8 columns, the cell at row 2, column 3 is slot
            // 2*8+3 = 19.
            this.values = new int[dimension.getNumberOfRows() * dimension.getNumberOfColumns()];
            clear();
        }

        public int get(Cell cell) {
            return values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()];
        }

        public void set(Cell cell, int value) {
            values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()] = value;
        }

        public void clear() {
            Arrays.fill(values, -1);
        }

        void copyFrom(CellValues other) {
            System.arraycopy(other.values, 0, values, 0, values.length);
        }
    }
}
