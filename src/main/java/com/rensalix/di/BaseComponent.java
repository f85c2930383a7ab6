/*
 * Declares the getters through which the game and its board controller reach shared parts of the
 * object graph, from the chess model and move input to executors, settings and views. As an
 * EventBusProvider, it also leads to the event bus.
 */
package com.rensalix.di;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.action.NotifyingAction;
import com.rensalix.ai.PlayerFactory;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.input.MoveSource;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.mapping.CellMapper;
import com.rensalix.reactive.source.ObservableSource;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.text.SideLabelSource;
import com.rensalix.time.Clock;
import com.rensalix.view.HintView;
import com.rensalix.view.MoveRenderInput;
import com.rensalix.view.MoveRenderer;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The parts of the object graph that the game and its board controller use. Each call gives the
 * graph's current part: a shared one where the program needs one instance.
 */
public interface BaseComponent extends EventBusProvider {

    ChessGame chessGame();

    ChessBoard chessBoard();

    MoveSource<ChessPieceMove> moveSource();

    HintView<Cell> hintView();

    MoveRenderer<MoveRenderInput> moveRenderer();

    CellMapper cellMapper();

    NotifyingAction notifyingAction();

    PlayerFactory<ChessPieceMove> playerFactory();

    /**
     * An ExecutorService, unlike the plain Executor from mainExecutor, can also be shut down and
     * can return futures for the tasks submitted to it.
     */
    ExecutorService aiExecutor();

    Executor mainExecutor();

    TwoPlayerBoardGameSettings settings();

    Clock clock();

    SideLabelSource labels();

    AssetManager assetManager();

    BoardGroup<ChessPieceType> boardGroup();

    /**
     * An ObservableSource returns null from get() until its first publish, so callers should
     * subscribe rather than read once; a late subscriber gets the last published view at once.
     */
    ObservableSource<BoardView<ChessPieceType, Cell, Dimension>> boardViews();

    ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>> boardMappers();
}
