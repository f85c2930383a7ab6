/*
 * Describes a rectangular board. The constructor builds every Cell once, row by row, into an
 * immutable list that iteration hands out, and isValid checks a cell against the bounds. Equality
 * and hash use only the row and column counts, so two boards of the same size are equal.
 */
package com.rensalix.serializable.tile;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

/**
 * A rectangular board of rows and columns. Its cells are iterated row by row from row 0, each
 * row from column 0.
 */
public final class Dimension implements DimensionType<Cell> {
    private final int rows;
    private final int columns;
    private final ImmutableList<Cell> cells;

    private Dimension(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // Dimension.of(2, 3) yields cells printing as a1, b1, c1, a2, b2, c2; zero or negative
        // counts give no cells.
        ImmutableList.Builder<Cell> cells = ImmutableList.builder();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells.add(Cell.of(row, column));
            }
        }
        this.cells = cells.build();
    }

    public static Dimension of(int rows, int columns) {
        return new Dimension(rows, columns);
    }

    public int getNumberOfRows() {
        return rows;
    }

    public int getNumberOfColumns() {
        return columns;
    }

    public boolean isValid(Cell cell) {
        return cell.getRow() >= 0 && cell.getRow() < rows
                && cell.getColumn() >= 0 && cell.getColumn() < columns;
    }

    @Override
    public Iterator<Cell> iterator() {
        return cells.iterator();
    }

    @Override
    public boolean equals(Object o) {
        // The cell list follows from the two counts, so it needs no comparison.
        return o instanceof Dimension && ((Dimension) o).rows == rows
                && ((Dimension) o).columns == columns;
    }

    @Override
    public int hashCode() {
        return rows * 31 + columns;
    }
}
