package com.rensalix.serializable.tile;

/**
 * A board cell by row and column, both counted from 0. A cell may lie off the board; the
 * dimension tells whether it is valid.
 */
public final class Cell implements Coordinate {
    private final int row;
    private final int column;

    private Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Cell of(int row, int column) {
        return new Cell(row, column);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
    }

    @Override
    public int hashCode() {
        return row * 31 + column;
    }

    /**
     * Algebraic form: the column as a letter from 'a', then the row counted from 1, e.g. "e2".
     */
    @Override
    public String toString() {
        return "" + (char) ('a' + column) + (row + 1);
    }
}
