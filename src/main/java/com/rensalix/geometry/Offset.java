package com.rensalix.geometry;

/**
 * A step on a board, in rows and columns.
 */
public final class Offset {
    public final int rowDelta;
    public final int columnDelta;

    private Offset(int rowDelta, int columnDelta) {
        this.rowDelta = rowDelta;
        this.columnDelta = columnDelta;
    }

    public static Offset of(int rowDelta, int columnDelta) {
        return new Offset(rowDelta, columnDelta);
    }
}
