package com.rensalix.model;

import com.rensalix.piece.GameVariant;
import com.rensalix.result.BoardRenderer;
import com.rensalix.board.Board;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * Rules and state of one game: applies, checks and takes back moves, lists played and legal
 * moves, and exposes board and renderer.
 */
public interface GameModel<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove > {

    void makeMove(PieceMove move);

    void reset();

    boolean isLegal(PieceMove move);

    GameSide getCurrentSide();

    boolean canSelect(Cell cellCoordinate);

    List<MOVE> getMoveHistory();

    List<MOVE> getLegalMoves();

    Board<TYPE, COORD, DIM> getBoard();

    BoardRenderer getRenderer();

    boolean undoLastMove();
}
