/*
 * Records the four lists that describe one move's effect on a board. The raw lists are stored as
 * given under unchecked casts, so their elements must already be PieceChange values of the
 * matching piece and coordinate types, or reading them fails with ClassCastException.
 */
package com.rensalix.board.change;

import com.rensalix.piece.GameVariant;
import com.rensalix.piece.PieceChange;
import com.rensalix.serializable.tile.Coordinate;

import java.util.List;

/**
 * What one move changed on a board: pieces added, moved, captured (by id) and promoted.
 */
public final class BoardChange<TYPE extends GameVariant, COORD extends Coordinate> {
    public final List<PieceChange<TYPE, COORD>> addedPieces;
    public final List<PieceChange<TYPE, COORD>> movedPieces;
    /**
     * Captured pieces are listed only by piece id.
     */
    public final List<Integer> capturedPieces;
    public final List<PieceChange<TYPE, COORD>> promotedPieces;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BoardChange(List<PieceChange> addedPieces, List<PieceChange> movedPieces,
            List<Integer> capturedPieces, List<PieceChange> promotedPieces) {
        this.addedPieces = (List) addedPieces;
        this.movedPieces = (List) movedPieces;
        this.capturedPieces = capturedPieces;
        this.promotedPieces = (List) promotedPieces;
    }
}
