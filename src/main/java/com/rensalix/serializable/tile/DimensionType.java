package com.rensalix.serializable.tile;

/**
 * The size of a board; iterating it visits every coordinate on the board.
 */
public interface DimensionType<COORD extends Coordinate> extends Iterable<COORD> {
}
