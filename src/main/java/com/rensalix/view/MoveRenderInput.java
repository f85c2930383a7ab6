/*
 * Validates a BoardChange for a single chess move and extracts what MoveHighlightView animates:
 * the moved pieces, the index of at most one captured piece, and at most one promoted piece. Any
 * change outside these limits makes the constructor throw IllegalArgumentException.
 */
package com.rensalix.view;

import com.google.common.base.Preconditions;
import com.rensalix.piece.PieceChange;
import com.rensalix.board.change.BoardChange;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;

import java.util.List;

/**
 * Includes additional information about the coordinate changes.
 */
public final class MoveRenderInput implements RenderInput {

    final List<PieceChange<ChessPieceType, Cell>> movedPieces;
    /**
     * Null when nothing was captured; otherwise the captured piece's index from the board change.
     */
    final Integer capturedIndex;
    final PieceChange<ChessPieceType, Cell> promotedPiece;

    public MoveRenderInput(BoardChange<ChessPieceType, Cell>
            boardChange) {

        Preconditions.checkArgument(boardChange.movedPieces.size() <= 2,
                "There could be at most 2 pieces moved (when castling)");
        Preconditions.checkArgument(boardChange.addedPieces.isEmpty(), "No new piece is " +
                "expected");
        movedPieces = boardChange.movedPieces;

        List<Integer> captured = boardChange.capturedPieces;
        Preconditions.checkArgument(captured.size() <= 1,
                "There could be at most one captured piece.");
        // Example: capturedPieces [7] gives capturedIndex 7; an empty list gives null.
        capturedIndex = captured.isEmpty() ? null : captured.get(0);

        List<PieceChange<ChessPieceType, Cell>> promoted = boardChange.promotedPieces;
        Preconditions.checkArgument(promoted.size() <= 1,
                "There could be at most one promoted piece.");
        promotedPiece = promoted.isEmpty() ? null : promoted.get(0);
    }
}
