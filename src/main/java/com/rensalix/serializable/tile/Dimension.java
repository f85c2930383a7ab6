package com.rensalix.serializable.tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A rectangular board of rows and columns. Its cells are iterated row by row from row 0, each
 * row from column 0.
 */
public final class Dimension implements DimensionType<Cell> {
    private final int rows;
    private final int columns;

    private Dimension(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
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
        List<Cell> cells = new ArrayList<>(rows * columns);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells.add(Cell.of(row, column));
            }
        }
        return cells.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimension && ((Dimension) o).rows == rows
                && ((Dimension) o).columns == columns;
    }

    @Override
    public int hashCode() {
        return rows * 31 + columns;
    }
}
