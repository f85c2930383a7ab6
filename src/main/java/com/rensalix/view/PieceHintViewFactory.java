/*
 * Dependency-injection factory that builds a PieceHintView from seven providers; each get call
 * resolves every provider once and constructs a new view, which at once registers its refresh
 * listener on the event bus and subscribes to the board view source. Only create is public; the
 * constructor is private.
 */
package com.rensalix.view;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.api.PlayerInfo;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.mapping.CellMapper;
import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.source.ObservableSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PieceHintViewFactory implements Factory<PieceHintView> {

    private final Provider<LoggerFactory> loggerProvider;
    /**
     * Supplies the player whose isHuman flag decides whether hints are shown at all.
     */
    private final Provider<PlayerInfo> playerProvider;
    /**
     * Supplies the ChessBoard whose legality and selection checks pick the hinted cells.
     */
    private final Provider<ChessBoard> rulesProvider;
    private final Provider<CellMapper> cellMapperProvider;
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<EventBus<GameState>> eventBusProvider;
    /**
     * Source of board views; each view it publishes is bound to the hint view as the group hints
     * are drawn on.
     */
    private final Provider<ObservableSource<BoardView<ChessPieceType,
            Cell,
            Dimension>>> listenerProvider;

    @Override
    public final PieceHintView get() {
        // Arguments follow the PieceHintView constructor order; a new view with empty hint lists
        // is returned on every call.
        return new PieceHintView(loggerProvider.get(),
                playerProvider.get(), rulesProvider.get(),
                cellMapperProvider.get(), assetManagerProvider.get(),
                eventBusProvider.get(),
                listenerProvider.get());
    }

    private PieceHintViewFactory(
            Provider<LoggerFactory> loggerProvider,
            Provider<PlayerInfo> playerProvider,
            Provider<ChessBoard> rulesProvider,
            Provider<CellMapper> cellMapperProvider,
            Provider<AssetManager> assetManagerProvider,
            Provider<EventBus<GameState>> eventBusProvider,
            Provider<ObservableSource<BoardView<ChessPieceType,
                    Cell,
                    Dimension>>> listenerProvider) {
        // Checked only with JVM assertions enabled; otherwise a null provider is stored and get
        // throws NullPointerException when it is used.
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
        assert rulesProvider != null;
        this.rulesProvider = rulesProvider;
        assert cellMapperProvider != null;
        this.cellMapperProvider = cellMapperProvider;
        assert assetManagerProvider != null;
        this.assetManagerProvider = assetManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    public static Factory<PieceHintView> create(
            Provider<LoggerFactory> loggerProvider,
            Provider<PlayerInfo> playerProvider,
            Provider<ChessBoard> rulesProvider,
            Provider<CellMapper> cellMapperProvider,
            Provider<AssetManager> assetManagerProvider,
            Provider<EventBus<GameState>> eventBusProvider,
            Provider<ObservableSource<BoardView<ChessPieceType,
                    Cell,
                    Dimension>>> listenerProvider) {
        // Returns a new factory per call; nothing is cached between factories.
        return new PieceHintViewFactory(loggerProvider, playerProvider,
                rulesProvider,
                cellMapperProvider, assetManagerProvider, eventBusProvider,
                listenerProvider);
    }
}
