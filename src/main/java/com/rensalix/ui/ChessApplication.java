/*
 * Runs the chess screen on libGDX. create builds a stage with the board widget from the dependency
 * graph, a status label and two text buttons, wires input to the board controller and the back
 * handler, lays everything out and then starts the controller. resize keeps a square board at the
 * bottom under a bar of fixed height. render polls the controller each frame for the status text
 * and whether the game is over, then draws. dispose releases what create made, together with the
 * graph's AI executor and asset manager.
 */
package com.rensalix.ui;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.rensalix.controller.BoardController;
import com.rensalix.di.AppComponent;
import com.rensalix.raw.RawCoordinate;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.widget.BoardGroup;

/**
 * The game: a board widget under a status line with an Undo button, and a New game button once
 * the game is over. Clicks on the board go to the board controller, Escape or Back to the
 * back button handler.
 */
public final class ChessApplication extends ApplicationAdapter {
    private static final float BAR_HEIGHT = 48;

    private final AppComponent graph;
    private Stage stage;
    private BitmapFont font;
    private BoardGroup<ChessPieceType> board;
    private Label status;
    private TextButton undo;
    private TextButton newGame;

    public ChessApplication(AppComponent graph) {
        this.graph = graph;
    }

    @Override
    public final void create() {
        stage = new Stage(new ScreenViewport());
        font = new BitmapFont();
        BoardController controller = graph.getBoardController();

        board = graph.boardGroup();
        // ClickListener reports x and y in the board's own coordinates, which toCoordinate turns
        // into a model cell.
        board.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                controller.onCellClicked(board.toCoordinate(new RawCoordinate(x, y)));
            }
        });
        stage.addActor(board);
        // The same board is published both as the view that hints and highlights sit on and as the
        // mapper that animates pieces.
        graph.boardViews().publish(board);
        graph.boardMappers().publish(board);

        status = new Label("", new Label.LabelStyle(font, Color.WHITE));
        stage.addActor(status);
        undo = button("Undo", controller::undo);
        newGame = button("New game", controller::rematch);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Returning true marks Escape or Back as handled; any other key is left unhandled.
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    graph.getNavigator().onBackPressed();
                    return true;
                }
                return false;
            }
        });
        Gdx.input.setInputProcessor(stage);
        // Lays out once for the current window size; this must follow the creation of the board,
        // label and buttons, which resize positions.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        controller.start();
    }

    /**
     * A text button whose text is light, brighter while the pointer is over it and yellow while
     * pressed.
     */
    private TextButton button(String text, Runnable action) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(null, null, null, font);
        style.fontColor = Color.LIGHT_GRAY;
        style.overFontColor = Color.WHITE;
        style.downFontColor = Color.YELLOW;
        TextButton button = new TextButton(text, style);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        });
        stage.addActor(button);
        return button;
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        // The board takes the largest square that fits below the bar, clamped at zero for tiny
        // windows; an 800 by 600 window gives a side of 552, placed at x 124.
        float side = Math.max(0, Math.min(width, height - BAR_HEIGHT));
        board.setBounds((width - side) / 2, 0, side, side);
        // Centres one line of the font vertically in the bar above the board.
        float textY = side + (BAR_HEIGHT - font.getLineHeight()) / 2;
        status.setBounds(8, textY, width / 2f, undo.getPrefHeight());
        undo.setPosition(width - undo.getPrefWidth() - 8, textY);
        // New game sits 16 pixels left of Undo, so Undo must be placed first.
        newGame.setPosition(undo.getX() - newGame.getPrefWidth() - 16, textY);
    }

    @Override
    public final void render() {
        BoardController controller = graph.getBoardController();
        status.setText(controller.getStatusText());
        newGame.setVisible(controller.isGameOver());
        ScreenUtils.clear(0.15f, 0.15f, 0.2f, 1);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void dispose() {
        graph.aiExecutor().shutdownNow();
        stage.dispose();
        font.dispose();
        graph.assetManager().dispose();
    }
}
