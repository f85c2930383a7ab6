package com.rensalix.controller;

import com.rensalix.di.BaseComponent;
import com.rensalix.events.GameState;
import com.rensalix.events.TwoPlayerGameEndedEvent;
import com.rensalix.events.ViewEventType;
import com.rensalix.result.BoardRenderer;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;
import com.rensalix.view.MoveRenderInput;

/**
 * Runs the turns: a human selects a piece and a target by clicks, the AI chooses off the render
 * thread and its move is applied on it. Each move is rendered, then the graph's notifying action
 * announces it and calls back into {@link #a()}, which checks the end and starts the next turn.
 */
public final class BoardControllerImpl implements BoardController, b.c_2 {
    private final BaseComponent graph;

    /**
     * Milliseconds each side has used, by GameSide ordinal, and when the current turn began.
     */
    private final long[] usedMillis = new long[2];
    private long turnStartMillis;

    private Cell selected;
    private boolean busy;
    private String endText;

    public BoardControllerImpl(BaseComponent graph) {
        this.graph = graph;
    }

    @Override
    public final void start() {
        graph.chessGame().reset();
        usedMillis[0] = 0;
        usedMillis[1] = 0;
        endText = null;
        refreshView();
        graph.eventBus().post(new GameState(ViewEventType.NEW_GAME));
        startTurn();
    }

    @Override
    public final void onCellClicked(Cell cell) {
        if (busy || endText != null || !graph.settings().isHuman(graph.chessBoard().getCurrentSide())) {
            return;
        }
        if (selected != null) {
            ChessPieceMove move = graph.moveSource().createMove(selected, cell);
            if (graph.chessBoard().isLegal(move)) {
                applyMove(move);
                return;
            }
        }
        graph.hintView().clearHints();
        selected = null;
        if (graph.chessBoard().canSelect(cell)) {
            select(cell);
        } else {
            graph.hintView().showHints(null);
        }
    }

    @Override
    public final void undo() {
        graph.eventBus().post(new GameState(ViewEventType.UNDO_CLICK));
        if (busy || graph.chessGame().getMoveHistory().isEmpty()) {
            return;
        }
        // The board's own undo takes back one move a call, the AI's reply too.
        while (graph.chessBoard().undoLastMove()
                && graph.settings().isAI(graph.chessBoard().getCurrentSide())) {
            continue;
        }
        endText = null;
        refreshView();
        startTurn();
    }

    @Override
    public final void rematch() {
        if (endText != null) {
            graph.eventBus().post(new GameState(ViewEventType.REMATCH_CLICK));
            start();
        }
    }

    @Override
    public final String getStatusText() {
        return endText != null ? endText
                : graph.labels().sideName(graph.chessBoard().getCurrentSide()) + " to move";
    }

    @Override
    public final boolean isGameOver() {
        return endText != null;
    }

    /**
     * The after-move step: ends the game or starts the next turn.
     */
    @Override
    public final void a() {
        busy = false;
        BoardRenderer renderer = graph.chessBoard().getRenderer();
        if (renderer.isGameOver()) {
            endText = renderer.winner != null ? graph.labels().winnerMessage(renderer.winner)
                    : "Draw!";
            graph.eventBus().post(new TwoPlayerGameEndedEvent(renderer, graph.settings()));
        } else {
            startTurn();
        }
    }

    private void startTurn() {
        selected = null;
        turnStartMillis = graph.clock().millis();
        GameSide side = graph.chessBoard().getCurrentSide();
        TwoPlayerBoardGameSettings settings = graph.settings();
        if (settings.isAI(side)) {
            busy = true;
            int limitSec = settings.getTimeConstraints().seconds;
            TimeProfile timeProfile = TimeProfile.timeLeft(
                    limitSec - (int) (usedMillis[GameSide.FIRST.ordinal()] / 1000),
                    limitSec - (int) (usedMillis[GameSide.SECOND.ordinal()] / 1000));
            graph.aiExecutor().execute(() -> {
                ChessPieceMove move = graph.playerFactory().createPlayer(settings.getDifficulty())
                        .chooseMove(graph.chessGame(), side, timeProfile);
                graph.mainExecutor().execute(() -> applyMove(move));
            });
        } else {
            Cell movable = graph.moveSource().getMovableCell();
            if (movable != null) {
                select(movable);
            }
        }
    }

    private void select(Cell cell) {
        selected = cell;
        graph.hintView().showHints(graph.cellMapper().toView(cell));
    }

    private void applyMove(ChessPieceMove move) {
        busy = true;
        selected = null;
        graph.hintView().clearHints();
        usedMillis[graph.chessBoard().getCurrentSide().ordinal()] +=
                graph.clock().millis() - turnStartMillis;
        MoveRenderInput input = (MoveRenderInput) graph.chessGame().toRenderInput(move);
        graph.moveRenderer().render(input, () -> graph.notifyingAction().execute());
    }

    /**
     * Rebuilds the pieces from the board; REFRESH_VIEW clears the hints and highlights and places
     * the highlights anew.
     */
    private void refreshView() {
        graph.boardMappers().get().setState(graph.chessBoard().getBoard());
        graph.eventBus().post(new GameState(ViewEventType.REFRESH_VIEW));
    }
}
