/*
 * Extends the generic game model with chess piece, cell, dimension and move types, and adds
 * read-only access to the pieces plus two cell queries that a board implementation answers.
 */
package com.rensalix.chess.board;

import com.rensalix.board.ReadOnlyPieceStore;
import com.rensalix.model.GameModel;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

public interface ChessBoard extends GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove>
{
    ReadOnlyPieceStore<ChessPieceType> getPieces();

    Cell getCheckedKing();

    Cell getMovableCell();
}
