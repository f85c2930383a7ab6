package com.rensalix.geometry;

/**
 * The directions a piece slides in; up is toward higher rows, right toward higher columns.
 */
public enum Direction {
    UP(1, 0),
    RIGHT(0, 1),
    UP_RIGHT(1, 1),
    UP_LEFT(1, -1);

    public final Offset offset;

    Direction(int rowDelta, int columnDelta) {
        this.offset = Offset.of(rowDelta, columnDelta);
    }
}
