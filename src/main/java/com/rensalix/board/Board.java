package com.rensalix.board;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The pieces on a board. Each piece has a unique id that it keeps while it moves, and a value
 * that tells its type; an empty coordinate has the id -1.
 */
public interface Board<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>> {

    DIM getDimension();

    int getPieceId(COORD coord);

    int getValue(COORD coord);

    TYPE getPiece(COORD coord);
}
