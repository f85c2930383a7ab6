package com.rensalix.game;

import com.rensalix.api.RenderableMoveSource;
import com.rensalix.board.Board;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.model.GameModel;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.view.RenderInput;

import java.util.List;

/**
 * A game over a model: applies moves and turns each into what the views render. The move history
 * is the model's own, so a move taken back on the model leaves it too.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseGame<MOVE extends PieceMove>
        implements GameContext, Game, RenderableMoveSource<MOVE> {
    protected final Logger logger;
    private final GameModel model;

    protected BaseGame(LoggerFactory loggerFactory, GameModel model) {
        this.logger = loggerFactory.getLogger(getClass());
        this.model = model;
    }

    public abstract GameModel getBoard();

    protected abstract RenderInput applyMove(PieceMove move);

    public List<MOVE> getMoveHistory() {
        return model.getMoveHistory();
    }

    @Override
    public RenderInput toRenderInput(MOVE move) {
        logger.log("Apply move %s", move);
        return applyMove(move);
    }

    @Override
    public void reset() {
        model.reset();
    }

    @Override
    public int getPieceCount() {
        Board board = model.getBoard();
        int count = 0;
        for (Object coord : board.getDimension()) {
            if (board.getPieceId((Coordinate) coord) != -1) {
                count++;
            }
        }
        return count;
    }
}
