/*
 * Builds and hands out the chess game's parts. initialize sets every provider in an order where
 * each one can use those set before it, and its lambdas read fields only when they are called, so
 * a part is built the first time it is asked for. The controller gets the whole graph rather than
 * ready-made parts. The notifying action reaches the controller through a lambda, which lets the
 * two refer to each other. The accessors read the providers, and a few return a new object on
 * every call.
 */
package com.rensalix.di;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.google.android.gms.analytics.Tracker;
import com.rensalix.action.NotifyingAction;
import com.rensalix.action.NotifyingActionFactory;
import com.rensalix.ai.PlayerFactory;
import com.rensalix.ai.simple.LegalMoveEngineFactory;
import com.rensalix.analytics.GameEventTracker;
import com.rensalix.analytics.GoogleAnalyticsLogger;
import com.rensalix.analytics.GoogleAnalyticsLoggerFactory;
import com.rensalix.api.PlayerInfo;
import com.rensalix.asset.AssetLoader;
import com.rensalix.chess.ai.micromax.MicromaxEngineFactory;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.chess.label.SideLabels;
import com.rensalix.chess.label.SideLabelsSupplier;
import com.rensalix.chess.provider.PieceMoveSourceProvider;
import com.rensalix.controller.BoardController;
import com.rensalix.controller.BoardControllerDeps;
import com.rensalix.core.BoardState;
import com.rensalix.core.PlayerRepository;
import com.rensalix.events.Event;
import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.features.FeatureFlags;
import com.rensalix.game.MoveSource;
import com.rensalix.game.MoveState;
import com.rensalix.game.SidePlayer;
import com.rensalix.logging.LoggerConfig;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.mapping.CellMapper;
import com.rensalix.platform.Platform;
import com.rensalix.reactive.source.ObservableSource;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.services.SettingsStore;
import com.rensalix.text.SideLabelSource;
import com.rensalix.time.Clock;
import com.rensalix.ui.ChessApplication;
import com.rensalix.view.HintView;
import com.rensalix.view.MoveHighlightView;
import com.rensalix.view.MoveHighlightViewFactory;
import com.rensalix.view.MoveRenderInput;
import com.rensalix.view.MoveRenderer;
import com.rensalix.view.PieceHintView;
import com.rensalix.view.PieceHintViewFactory;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

/**
 * The object graph, written in the style of the generated factories: every part comes from a
 * provider, and DoubleCheck shares one instance where the program needs one (the board, the game,
 * the bus, the asset manager, the board widget, the views and the controller). The analytics
 * tracker is registered on the bus when the graph is built.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LoggerFactory> loggerFactoryProvider;
    private Provider<StandardChessBoard> standardChessBoardProvider;
    /**
     * Not wrapped in DoubleCheck itself, but it is built from the shared
     * standardChessBoardProvider.
     */
    private Provider<ChessBoard> chessBoardProvider;
    private Provider<ChessGame> chessGameProvider;
    private Provider<EventBus<Event>> eventBusProvider;
    private Provider<EventBus<GameState>> gameStateBusProvider;
    private Provider<TwoPlayerBoardGameSettings> settingsProvider;
    private Provider<SideLabels> labelsProvider;
    private Provider<PlayerInfo> playerProvider;
    private Provider<CellMapper> cellMapperProvider;
    private Provider<AssetManager> assetManagerProvider;
    private Provider<BoardGroup<ChessPieceType>> boardGroupProvider;
    private Provider<ObservableSource<BoardView<ChessPieceType, Cell, Dimension>>> boardViewsProvider;
    private Provider<ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>>>
            boardMappersProvider;
    private Provider<MoveSource<ChessPieceType, Cell, Dimension, ChessPieceMove>> movesProvider;
    private Provider<PieceHintView> pieceHintViewProvider;
    private Provider<HintView<Cell>> hintViewProvider;
    private Provider<MoveHighlightView> moveHighlightViewProvider;
    private Provider<MoveRenderer<MoveRenderInput>> moveRendererProvider;
    private Provider<com.rensalix.input.MoveSource<ChessPieceMove>> moveSourceProvider;
    private Provider<BoardController> boardControllerProvider;
    private Provider<NotifyingAction> notifyingActionProvider;
    private Provider<PlayerFactory<ChessPieceMove>> playerFactoryProvider;
    private Provider<ExecutorService> executorServiceProvider;
    private Provider<Executor> mainExecutorProvider;
    private Provider<Clock> clockProvider;
    private Provider<BoardState> boardStateProvider;
    private Provider<BackButtonHandler> navigatorProvider;
    private Provider<GoogleAnalyticsLogger> analyticsLoggerProvider;

    /**
     * Private, so the graph is built only through create.
     */
    private AppComponentImpl(Platform platform, Tracker tracker) {
        initialize(platform, tracker);
    }

    /**
     * Builds the graph of the given build, whose analytics hits go to the given tracker.
     */
    public static AppComponentImpl create(Platform platform, Tracker tracker) {
        return new AppComponentImpl(platform, tracker);
    }

    /**
     * Unchecked because the one event bus is cast to a bus of GameState.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Platform platform, Tracker tracker) {
        final ChessGameModule chessGameModule = new ChessGameModule();
        final ExecutorModule executorModule = new ExecutorModule();

        this.loggerFactoryProvider = DoubleCheck.provider(
                LoggerFactoryFactory.create(executorModule, LoggerConfig::new));
        this.standardChessBoardProvider =
                DoubleCheck.provider(ChessBoardFactory.create(chessGameModule));
        this.chessBoardProvider = ChessGameFactory.create(chessGameModule, standardChessBoardProvider);
        this.chessGameProvider = DoubleCheck.provider(
                com.rensalix.chess.game.ChessGameFactory.create(MembersInjectors.noOp(),
                        loggerFactoryProvider, chessBoardProvider));
        this.eventBusProvider = DoubleCheck.provider(ObserverFactory.create(executorModule));
        // No second bus is made: this lambda returns the shared bus, cast without a run-time
        // check. Events posted through eventBus() therefore go to the same object the views and
        // the notifying action are given.
        this.gameStateBusProvider = () -> (EventBus<GameState>) (EventBus<?>) eventBusProvider.get();
        this.settingsProvider = DoubleCheck.provider(GameSettingsFactory.create(chessGameModule));
        this.labelsProvider = SideLabelsSupplier.getInstance();
        // Picks the side shown as the human: FIRST when the first side is human, otherwise SECOND.
        // For example, FIRST as AI and SECOND as human gives SECOND, and two AI sides also give
        // SECOND.
        this.playerProvider = DoubleCheck.provider(() -> new SidePlayer(settingsProvider.get(),
                settingsProvider.get().isHuman(GameSide.FIRST) ? GameSide.FIRST : GameSide.SECOND,
                labelsProvider.get()));
        // The controller uses this mapper to turn a model cell into a view cell when it shows
        // hints.
        this.cellMapperProvider = DoubleCheck.provider(() -> new CellMapper(playerProvider.get(),
                BoardDimensionFactory.create(chessGameModule).get()));
        this.assetManagerProvider = DoubleCheck.provider(AssetManagerFactory.create(executorModule));
        // The first get of the board group loads the board image through AssetLoader.load and
        // blocks the calling thread until that texture is ready.
        this.boardGroupProvider = DoubleCheck.provider(() -> new BoardGroup<>(
                DimensionZeroFactory.create(chessGameModule).get(),
                AssetLoader.load(loggerFactoryProvider.get().getLogger(BoardGroup.class),
                        assetManagerProvider.get(),
                        ChessBoardImageFactory.create(chessGameModule).get().fileName,
                        Texture.class),
                AssetLoaderFactory.create(chessGameModule, assetManagerProvider,
                        loggerFactoryProvider).get(),
                cellMapperProvider.get()));
        // There is one shared observable source for board views and one for board mappers. The
        // controller rebuilds the pieces through boardMappers().get().
        this.boardViewsProvider = DoubleCheck.provider(ObservableSource::new);
        this.boardMappersProvider = DoubleCheck.provider(ObservableSource::new);
        // Each call of the setup supplier makes a new Setup around the one shared settings object.
        this.movesProvider = DoubleCheck.provider(() -> new MoveSource<>(
                new MoveState<>(() -> new MoveState.Setup(settingsProvider.get()),
                        chessBoardProvider.get()),
                chessGameProvider.get()));
        this.pieceHintViewProvider = DoubleCheck.provider(PieceHintViewFactory.create(
                loggerFactoryProvider, playerProvider, chessBoardProvider, cellMapperProvider,
                assetManagerProvider, gameStateBusProvider, boardViewsProvider));
        // The hint view and the move renderer below are not wrapped in DoubleCheck, but they are
        // built over the shared piece hint view and move highlight view.
        this.hintViewProvider = CellNodeFactory.create(chessGameModule, pieceHintViewProvider);
        this.moveHighlightViewProvider = DoubleCheck.provider(MoveHighlightViewFactory.create(
                loggerFactoryProvider, boardMappersProvider, boardViewsProvider,
                gameStateBusProvider, assetManagerProvider, cellMapperProvider, chessBoardProvider,
                movesProvider));
        this.moveRendererProvider = MoveNodeFactory.create(chessGameModule, moveHighlightViewProvider);
        this.moveSourceProvider = ChessMoveListFactory.create(chessGameModule,
                PieceMoveSourceProvider.create(chessBoardProvider));
        // The controller is given this graph through InstanceFactory, so it reads its parts
        // through the accessors when it needs them, not when it is built.
        this.boardControllerProvider = DoubleCheck.provider(PieceListFactory.create(chessGameModule,
                () -> new BoardControllerDeps(InstanceFactory.<BaseComponent>create(this))));
        // The controller is read inside a lambda and cast to b.c_2 there, so the controller the
        // graph hands out must implement b.c_2 or that cast throws ClassCastException. In
        // BoardControllerImpl, a() is the step that ends the game or starts the next turn.
        this.notifyingActionProvider = NotifyingActionFactory.create(gameStateBusProvider,
                () -> (b.c_2) boardControllerProvider.get());
        // The AI player factory gets both a legal-move engine factory and a Micromax engine
        // factory, together with the AI settings and the platform.
        this.playerFactoryProvider = DoubleCheck.provider(AiPlayerProviderFactory.create(
                chessGameModule, loggerFactoryProvider,
                LegalMoveEngineFactory.create(MembersInjectors.noOp()),
                MicromaxEngineFactory.create(loggerFactoryProvider,
                        AiHelperFactory.create(chessGameModule), chessBoardProvider),
                AiSettingsFactory.create(chessGameModule), InstanceFactory.create(platform)));
        // The one shared executor on which BoardControllerImpl runs the AI's search off the render
        // thread.
        this.executorServiceProvider =
                DoubleCheck.provider(ExecutorServiceFactory.create(executorModule));
        this.mainExecutorProvider = MainExecutorFactory.create(executorModule);
        this.clockProvider = ChessPlayerFactory.create(chessGameModule);
        // Ads are on only for Platform.ANDROID.
        this.boardStateProvider =
                DoubleCheck.provider(() -> new BoardState(platform == Platform.ANDROID));
        this.navigatorProvider = DoubleCheck.provider(BackButtonHandlerFactory.create(boardStateProvider));
        this.analyticsLoggerProvider = GoogleAnalyticsLoggerFactory.create(loggerFactoryProvider,
                InstanceFactory.create(tracker));

        // This runs during construction, after every provider is set. Reading
        // analyticsLoggerProvider builds the analytics logger now, and the tracker joins the
        // shared bus that the controller posts its GameState and game-ended events to.
        eventBus().register(new GameEventTracker(analyticsLoggerProvider.get()));
    }

    @Override
    public final ApplicationAdapter createGame() {
        // Each call makes a new ChessApplication over this same graph, so two applications would
        // share one board, game and bus.
        return new ChessApplication(this);
    }

    @Override
    public final EventBus<GameState> eventBus() {
        // The same object as the bus given to the views, typed as a bus of GameState.
        return gameStateBusProvider.get();
    }

    @Override
    public final ChessGame chessGame() {
        return chessGameProvider.get();
    }

    @Override
    public final ChessBoard chessBoard() {
        // The controller reads the board through this method every time, so it always gets what
        // the provider gives at that moment.
        return chessBoardProvider.get();
    }

    @Override
    public final com.rensalix.input.MoveSource<ChessPieceMove> moveSource() {
        return moveSourceProvider.get();
    }

    @Override
    public final HintView<Cell> hintView() {
        return hintViewProvider.get();
    }

    @Override
    public final MoveRenderer<MoveRenderInput> moveRenderer() {
        return moveRendererProvider.get();
    }

    @Override
    public final CellMapper cellMapper() {
        return cellMapperProvider.get();
    }

    @Override
    public final NotifyingAction notifyingAction() {
        return notifyingActionProvider.get();
    }

    @Override
    public final PlayerFactory<ChessPieceMove> playerFactory() {
        // The factory is shared; the controller asks it for an engine at the current difficulty on
        // every AI turn.
        return playerFactoryProvider.get();
    }

    @Override
    public final ExecutorService aiExecutor() {
        return executorServiceProvider.get();
    }

    @Override
    public final Executor mainExecutor() {
        // The controller hands each AI move back through this executor before applying it.
        return mainExecutorProvider.get();
    }

    @Override
    public final TwoPlayerBoardGameSettings settings() {
        return settingsProvider.get();
    }

    @Override
    public final Clock clock() {
        return clockProvider.get();
    }

    @Override
    public final SideLabelSource labels() {
        return labelsProvider.get();
    }

    @Override
    public final AssetManager assetManager() {
        return assetManagerProvider.get();
    }

    @Override
    public final BoardGroup<ChessPieceType> boardGroup() {
        return boardGroupProvider.get();
    }

    @Override
    public final ObservableSource<BoardView<ChessPieceType, Cell, Dimension>> boardViews() {
        return boardViewsProvider.get();
    }

    @Override
    public final ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>> boardMappers() {
        return boardMappersProvider.get();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        // Returns a new SettingsStore on every call, not a shared one.
        return new SettingsStore();
    }

    @Override
    public final PlayerRepository getPlayerRepository() {
        // Returns a new PlayerRepository on every call.
        return new PlayerRepository();
    }

    @Override
    public final BackButtonHandler getNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public final BoardController getBoardController() {
        // The one shared controller, which is also the object the notifying action calls back.
        return boardControllerProvider.get();
    }

    @Override
    public final BoardState getBoardState() {
        return boardStateProvider.get();
    }

    @Override
    public final FeatureFlags getFeatureFlags() {
        // Returns a new FeatureFlags on every call.
        return new FeatureFlags();
    }
}
