package com.rensalix.piece;

import com.rensalix.serializable.tile.Coordinate;

/**
 * A piece, by its id, with its type and where it stands after a change.
 */
public final class PieceChange<TYPE extends GameVariant, COORD extends Coordinate> {
    public final COORD cell;
    public final TYPE type;
    public final int pieceId;

    public PieceChange(COORD cell, TYPE type, int pieceId) {
        this.cell = cell;
        this.type = type;
        this.pieceId = pieceId;
    }
}
