package com.rensalix.model;

import com.rensalix.piece.GameVariant;
import com.rensalix.api.BoardHolder;
import com.rensalix.board.Board;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * An implementation of {@link BoardHolder} based on a {@link GameModel}
 *
 * @param <TYPE>  game abstraction type
 * @param <COORD> coordinate type
 * @param <DIM>   dimension type of the coordinate type
 * @param <MOVE>  move type based on the coordinate type
 */
public final class GameBoardHolder<TYPE extends GameVariant,
        COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove>
        implements BoardHolder<TYPE, COORD, DIM> {

    /**
     * The board is read from the model on every call and never cached here, so it always follows
     * the model's current board.
     */
    private final GameModel<TYPE, COORD, DIM, MOVE> model;

    public GameBoardHolder(GameModel<TYPE, COORD, DIM, MOVE> model) {
        this.model = model;
    }

    @Override
    public final Board<TYPE, COORD, DIM> getBoard() {
        return model.getBoard();
    }
}
