/*
 * Adapts a ChessBoard to the MoveSource input interface: a pair of cells becomes a ChessPieceMove
 * through ChessPieceMove.of without any legality check, and the movable-cell query is passed
 * straight to the board given at construction.
 */
package com.rensalix.chess.provider;

import com.rensalix.chess.board.ChessBoard;
import com.rensalix.input.MoveSource;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

public final class PieceMoveSource implements MoveSource {

    private final ChessBoard board;

    public PieceMoveSource(ChessBoard board) {
        this.board = board;
    }

    @Override
    public final PieceMove createMove(Cell from, Cell to) {
        return ChessPieceMove.of(from, to);
    }

    @Override
    public final Cell getMovableCell() {
        return board.getMovableCell();
    }
}
