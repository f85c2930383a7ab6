/*
 * Gives each view test a game, a board widget and a record of the events posted on a bus. The
 * static block starts a headless libGDX application and fakes GL. The constructor loads every
 * piece texture and marker image and builds an 800 by 800 BoardGroup showing the board's pieces.
 * It publishes that group as both the view and the mapper the views read, and records each event
 * type. play changes only the game, so callers call group.setState to bring the widget up to date.
 */
package com.rensalix.view;

import static com.rensalix.chess.board.StandardChessBoardTest.cell;
import static com.rensalix.chess.board.StandardChessBoardTest.move;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.assets.AssetLoaders.PieceAssetLoader;
import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.chess.image.PieceImageFileName;
import com.rensalix.chess.label.SideLabels;
import com.rensalix.events.EventBusImpl;
import com.rensalix.events.GameState;
import com.rensalix.events.ViewEventType;
import com.rensalix.game.SidePlayer;
import com.rensalix.logging.LogLevel;
import com.rensalix.logging.LoggerConfig;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.mapping.CellMapper;
import com.rensalix.reactive.source.ObservableSource;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A game, its art and a board widget of 800 units published for the views, on headless libGDX. */
final class ViewFixture {
    static {
        new HeadlessApplication(new ApplicationAdapter() {
        });
        // Every GL call returns 0 for an int, false for a boolean and null otherwise, so textures
        // can be created with no display.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) ->
                        method.getReturnType() == int.class ? (Object) 0
                                : method.getReturnType() == boolean.class ? (Object) false : null);
    }

    final LoggerConfig logs = new LoggerConfig();
    final StandardChessBoard board = new StandardChessBoard();
    final ChessGame game = new ChessGame(logs, board);
    final EventBusImpl<GameState> bus = new EventBusImpl<>();
    /**
     * The bus listener fills this in posting order; tests clear it themselves.
     */
    final List<ViewEventType> events = new ArrayList<>();
    final AssetManager assets = new AssetManager();
    final TwoPlayerBoardGameSettings settings;
    final SidePlayer human;
    final CellMapper cells;
    final BoardGroup<ChessPieceType> group;
    final ObservableSource<BoardView<ChessPieceType, Cell, Dimension>> views = new ObservableSource<>();
    final ObservableSource<BoardMapper<ChessPieceType, Cell, Dimension>> mappers = new ObservableSource<>();

    ViewFixture(GameSide humanSide) {
        logs.level = LogLevel.NONE;
        game.reset();
        settings = TwoPlayerBoardGameSettings.onePlayer(humanSide, AIDifficulty.MEDIUM, TimeConstraints.TIME_10);
        human = new SidePlayer(settings, humanSide, new SideLabels());
        // Cells are mapped for the human's side, so a human playing second sees the board flipped.
        cells = new CellMapper(human, Dimension.of(8, 8));
        for (ChessPieceType type : ChessPieceType.values()) {
            assets.load(new PieceImageFileName().toFileName(type), Texture.class);
        }
        for (String name : new String[] {"ChessBoard", "PieceHint", "PieceChecked", "PieceLastMove", "PieceLastMoveFrom"}) {
            assets.load(name + ".png", Texture.class);
        }
        // Blocks until every queued texture has loaded, so the group and at can get them by file
        // name at once.
        assets.finishLoading();
        group = new BoardGroup<>(new BoardGroup.Layout(Dimension.of(0, 0)), assets.get("ChessBoard.png", Texture.class),
                new PieceAssetLoader<>(new PieceImageFileName(), assets, logs), cells);
        group.setState(board.getPieces());
        // 800 units over eight cells makes each square 100, so the third row from the bottom
        // starts at y 200.
        group.setSize(800, 800);
        // Both sources get the same group, so the view under test and its mapper act on one
        // widget.
        views.publish(group);
        mappers.publish(group);
        bus.register(event -> events.add(((GameState) event).getType()));
    }

    /** Applies the moves to the game; returns the last one's render input. */
    MoveRenderInput play(String... moves) {
        MoveRenderInput input = null;
        for (String m : moves) {
            input = (MoveRenderInput) game.toRenderInput(move(m));
        }
        return input;
    }

    /** Lets the widget act long enough for any move to finish. */
    void act() {
        for (int i = 0; i < 10; i++) {
            group.act(1);
        }
    }

    /** The image files shown on a model cell, bottom first, leaving out the board. */
    List<String> at(String name) {
        // getCellArea takes a view cell, so the model cell is first converted for the human's
        // side.
        Rectangle area = group.getCellArea(cells.toView(cell(name)));
        List<String> files = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            // An actor counts only when its corner matches the cell's exactly. The first child,
            // the board image, is skipped, and children are walked in drawing order, which gives
            // the bottom-first list.
            if (actor != group.getChildren().first() && actor.getX() == area.x && actor.getY() == area.y) {
                files.add(assets.getAssetFileName(
                        ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture()));
            }
        }
        return files;
    }
}
