/*
 * Animates a chess move on the board and keeps three cell highlights in step with the game: the
 * king in check, and the last move's target and origin cells. render updates the highlights,
 * builds an animation from the move's render input through the current board mapper, posts a
 * capture or normal move event and a promotion event, and chains the caller's callback after the
 * animation. The board arrives later through HighlightBinder, so highlights can be placed only
 * after a board view has been published; until then the state check in refreshHighlights throws.
 */
package com.rensalix.view;

import com.badlogic.gdx.assets.AssetManager;
import com.google.common.base.Preconditions;
import com.rensalix.highlight.CellHighlight;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.mapper.PieceStore;
import com.rensalix.piece.PieceChange;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.animation.Animation;
import com.rensalix.animation.Animations;
import com.rensalix.animation.SequenceAnimation;
import com.rensalix.mapping.CellMapper;
import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.events.LastMoveEvent;
import com.rensalix.events.MoveCapturedEvent;
import com.rensalix.events.MoveNormalEvent;
import com.rensalix.events.PromotionEvent;
import com.rensalix.game.MoveSource;
import com.rensalix.game.MoveState;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.source.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public final class MoveHighlightView implements MoveRenderer<MoveRenderInput> {

    @SuppressWarnings("unused")
    private final Logger logger;
    /**
     * Supplies the current board mapper; render reads it fresh on each move.
     */
    private final ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>>
            animationFactories;
    private final EventBus<GameState> eventBus;
    private final CellMapper cellMapper;
    private final ChessBoard rules;
    private final MoveSource<ChessPieceType, Cell, Dimension, ChessPieceMove> moveSource;

    /**
     * The three highlights are shared with HighlightRefreshListener, which clears them on a view
     * refresh.
     */
    final CellHighlight<Cell> checkedHighlight;

    final CellHighlight<Cell> lastMoveToHighlight, lastMoveFromHighlight;

    BoardGroup<?> board;

    /**
     * Set true by HighlightBinder when a board view arrives; refreshHighlights refuses to run
     * until then.
     */
    boolean initialized;

    @Override
    public final void render(MoveRenderInput input, Runnable callback) {

        // Highlights are set from the rules and move history as they stand when render is called,
        // before any animation runs.
        updateHighlights();

        PieceStore mapper =
                animationFactories.get();

        List<Animation> moveAnimations = new ArrayList<>();

        // One move animation per moved piece, at most two as MoveRenderInput enforces.
        for (PieceChange<ChessPieceType, Cell> ps : input.movedPieces) {
            moveAnimations.add(
                    mapper.movePiece(ps.pieceId, ps.cell));
        }

        Integer capturedIndex = input.capturedIndex;
        if (capturedIndex != null) {
            moveAnimations.add(mapper.removePiece(capturedIndex));
        }

        // The moves and the captured piece's removal form one sequence; taking the captured piece
        // off and setting the promoted type follow after it.
        Animation parallelAnimation = new SequenceAnimation(moveAnimations);
        if (capturedIndex != null) {
            parallelAnimation = parallelAnimation.then(mapper.takeOffPiece(capturedIndex));
        }

        PieceChange<ChessPieceType, Cell> promotedPiece = input.promotedPiece;
        if (promotedPiece != null) {
            parallelAnimation = parallelAnimation
                    .then(mapper.setPiece(promotedPiece.pieceId, promotedPiece.type));
        }

        // Events are posted before the animation is started.
        if (input.capturedIndex != null) {
            eventBus.post(new MoveCapturedEvent());
        }
        else {
            eventBus.post(new MoveNormalEvent());
        }

        if (input.promotedPiece != null) {
            eventBus.post(new PromotionEvent());
        }

        // The caller's callback is wrapped as the final step of the chain.
        parallelAnimation.then(Animations.fromRunnable(callback, "Completed")).start();
    }

    public MoveHighlightView(LoggerFactory loggerFactory,
            ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>> animationFactories,
            ObservableSource<BoardView<ChessPieceType, Cell, Dimension>> boardView,
            EventBus<GameState> eventBus,
            AssetManager assetManager,
            CellMapper cellMapper,
            ChessBoard rules,
            MoveSource<ChessPieceType, Cell, Dimension, ChessPieceMove>
                    moveSource) {
        this.logger = loggerFactory.getLogger(getClass());
        this.animationFactories = animationFactories;
        this.eventBus = eventBus;
        this.cellMapper = cellMapper;
        this.rules = rules;
        this.moveSource = moveSource;

        // highlights
        this.checkedHighlight =
                new CellHighlight<>(loggerFactory, assetManager, "PieceChecked.png");
        this.lastMoveToHighlight =
                new CellHighlight<>(loggerFactory, assetManager, "PieceLastMove.png");
        this.lastMoveFromHighlight =
                new CellHighlight<>(loggerFactory, assetManager, "PieceLastMoveFrom.png");

        eventBus.register(new HighlightRefreshListener(this));

        boardView.subscribe(new HighlightBinder(this));
    }


    /**
     * Refresh the positions of all highlights.
     */
    final void refreshHighlights() {
        // Throws IllegalStateException until HighlightBinder has bound a board.
        Preconditions.checkState(initialized);
        checkedHighlight.refresh(board);
        lastMoveToHighlight.refresh(board);
        lastMoveFromHighlight.refresh(board);
    }

    /**
     * Updates the checked king highlight and the highlights of the last move.
     */
    final void updateHighlights() {

        // indicate the checked king's position
        Cell kingCheckedCoordinate = rules.getCheckedKing();
        // The checked king's cell may be null, as the check below allows; it is mapped from model
        // to view coordinates before being shown.
        checkedHighlight.show(board,
                cellMapper.toView(kingCheckedCoordinate));

        // A LastMoveEvent is posted only while some king is in check.
        if (kingCheckedCoordinate != null) {
            eventBus.post(new LastMoveEvent());
        }

        Cell fromCell = null;

        // the last move is only shown when the opponent of the current side is not human
        MoveState<ChessPieceType, Cell, Dimension, ChessPieceMove> state = moveSource.state;
        // Example: if the opponent of the side to move is not human, the last history entry is
        // highlighted; if that opponent is human, recentMove stays null and both last-move
        // highlights get null cells. Iterables.getLast returns null for an empty history.
        ChessPieceMove recentMove = !state.context.getSetup().players.isHuman(state.getCurrentSide().opponent())
                ? com.google.common.collect.Iterables.getLast(moveSource.getMoveHistory(), null) : null;
        Cell toCell;
        if (recentMove != null) {
            toCell = recentMove.getToCell();
            fromCell = recentMove.getFromCell();
        }
        else {
            toCell = null;
        }

        lastMoveToHighlight.show(board,
                cellMapper.toView(toCell));
        lastMoveFromHighlight.show(board,
                cellMapper.toView(fromCell));
        // Places all three highlights again against the current board after their cells change.
        refreshHighlights();
    }

}
