package com.rensalix.game;

import com.rensalix.model.GameModel;
import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Where a game stands for its moves: the side to move, from its model, and the context the game
 * was set up in.
 */
public final class MoveState<TYPE extends GameVariant, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final Context context;
    private final GameModel<TYPE, COORD, DIM, MOVE> model;

    public MoveState(Context context, GameModel<TYPE, COORD, DIM, MOVE> model) {
        this.context = context;
        this.model = model;
    }

    public final GameSide getCurrentSide() {
        return model.getCurrentSide();
    }

    /**
     * Gives the setup of the game being played.
     */
    public interface Context {
        Setup getSetup();
    }

    /**
     * How a game was set up: its settings tell which sides the players are.
     */
    public static final class Setup {
        public final TwoPlayerBoardGameSettings players;

        public Setup(TwoPlayerBoardGameSettings players) {
            this.players = players;
        }
    }
}
