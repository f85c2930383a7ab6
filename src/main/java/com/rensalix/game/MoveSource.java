package com.rensalix.game;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * The moves of a game: those played so far, from the game, and the state they led to.
 */
public final class MoveSource<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final MoveState<TYPE, COORD, DIM, MOVE> state;
    private final BaseGame<MOVE> game;

    public MoveSource(MoveState<TYPE, COORD, DIM, MOVE> state, BaseGame<MOVE> game) {
        this.state = state;
        this.game = game;
    }

    public final List<MOVE> getMoveHistory() {
        return game.getMoveHistory();
    }
}
