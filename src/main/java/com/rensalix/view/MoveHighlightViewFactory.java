/*
 * Dependency-injection factory that builds a MoveHighlightView from eight providers. Each get call
 * pulls one value from every provider and passes them, in constructor order, to a new view.
 * Because the view's constructor registers an event listener and subscribes to the board view
 * source, every view built this way starts listening at once. create is the public entry point;
 * the constructor is private.
 */
package com.rensalix.view;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.mapping.CellMapper;
import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.game.MoveSource;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.source.ObservableSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoveHighlightViewFactory implements Factory<MoveHighlightView> {

    /**
     * One provider per MoveHighlightView constructor parameter, held so the values are resolved
     * only when get is called, not when the factory is built.
     */
    private final Provider<LoggerFactory> loggerProvider;
    private final Provider<ObservableSource<BoardMapper<ChessPieceType, Cell,
            Dimension>>> animationFactoryProvider;
    private final Provider<ObservableSource<BoardView<ChessPieceType, Cell, Dimension>>>
            boardViewProvider;
    private final Provider<EventBus<GameState>> eventBusProvider;
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<CellMapper> cellMapperProvider;
    /**
     * Supplies the ChessBoard used as the rules that report the checked king.
     */
    private final Provider<ChessBoard> rulesProvider;
    /**
     * Supplies the move history and the state that decide whether the last move is highlighted.
     */
    private final Provider<MoveSource<ChessPieceType, Cell, Dimension, ChessPieceMove>>
            moveSourceProvider;

    @Override
    public final MoveHighlightView get() {
        // Argument order follows the MoveHighlightView constructor exactly; each call yields a new
        // view with its own highlight objects.
        return new MoveHighlightView(loggerProvider.get(),
                animationFactoryProvider.get(),
                boardViewProvider.get(),
                eventBusProvider.get(), assetManagerProvider.get(),
                cellMapperProvider.get(), rulesProvider.get(),
                moveSourceProvider.get());
    }

    private MoveHighlightViewFactory(Provider<LoggerFactory> loggerProvider,
            Provider<ObservableSource<BoardMapper<ChessPieceType, Cell,
                    Dimension>>> animationFactoryProvider,
            Provider<ObservableSource<BoardView<ChessPieceType, Cell,
                    Dimension>>> boardViewProvider,
            Provider<EventBus<GameState>> eventBusProvider,
            Provider<AssetManager> assetManagerProvider,
            Provider<CellMapper> cellMapperProvider,
            Provider<ChessBoard> rulesProvider,
            Provider<MoveSource<ChessPieceType, Cell,
                    Dimension, ChessPieceMove>> moveSourceProvider) {
        // These assert statements run only with assertions enabled in the JVM, so in a normal run
        // a null provider is stored and get throws NullPointerException when it is used.
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert animationFactoryProvider != null;
        this.animationFactoryProvider = animationFactoryProvider;
        assert boardViewProvider != null;
        this.boardViewProvider = boardViewProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert assetManagerProvider != null;
        this.assetManagerProvider = assetManagerProvider;
        assert cellMapperProvider != null;
        this.cellMapperProvider = cellMapperProvider;
        assert rulesProvider != null;
        this.rulesProvider = rulesProvider;
        assert moveSourceProvider != null;
        this.moveSourceProvider = moveSourceProvider;
    }

    /**
     * The second parameter, here named factoryProvider, becomes the animationFactoryProvider field
     * that supplies the board mapper source.
     */
    public static Factory<MoveHighlightView> create(
            Provider<LoggerFactory> loggerProvider,
            Provider<ObservableSource<BoardMapper<ChessPieceType, Cell,
                    Dimension>>> factoryProvider,
            Provider<ObservableSource<BoardView<ChessPieceType, Cell,
                    Dimension>>> boardViewProvider,
            Provider<EventBus<GameState>> eventBusProvider,
            Provider<AssetManager> assetManagerProvider,
            Provider<CellMapper> cellMapperProvider,
            Provider<ChessBoard> rulesProvider,
            Provider<MoveSource<ChessPieceType, Cell,
                    Dimension,
                    ChessPieceMove>> moveSourceProvider) {
        return new MoveHighlightViewFactory(loggerProvider, factoryProvider,
                boardViewProvider, eventBusProvider, assetManagerProvider,
                cellMapperProvider, rulesProvider, moveSourceProvider);
    }
}
