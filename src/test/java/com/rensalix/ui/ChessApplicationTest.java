/*
 * Runs the whole desktop game on a headless libGDX application and drives it as a player would.
 * start builds the component graph with a Tracker that keeps each hit's event action. It fakes GL
 * and records the view events. It then fetches the controller and waits for the new_game hit.
 * Every read and click goes through onMain, which runs the work on the game thread and waits for
 * the answer.
 */
package com.rensalix.ui;

import static com.rensalix.chess.board.StandardChessBoardTest.cell;
import static com.rensalix.chess.board.StandardChessBoardTest.move;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.google.android.gms.analytics.Tracker;
import com.rensalix.controller.BoardController;
import com.rensalix.di.AppComponentImpl;
import com.rensalix.events.GameState;
import com.rensalix.events.ViewEventType;
import com.rensalix.platform.Platform;
import com.rensalix.serializable.side.GameSide;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game as the desktop launcher builds it, on headless libGDX with a GL that draws nothing. */
public class ChessApplicationTest {
    /**
     * The game thread writes these lists while the test thread reads them, so they are
     * copy-on-write.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final List<ViewEventType> events = new CopyOnWriteArrayList<>();
    private AppComponentImpl graph;
    private HeadlessApplication app;
    private BoardController controller;

    @Before
    public void start() throws Exception {
        graph = AppComponentImpl.create(Platform.DESKTOP, new Tracker() {
            @Override
            public void send(Map<String, String> hit) {
                // Keeps only the event action, the value that the tests look for.
                hits.add(hit.get("&ea"));
            }
        });
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                    if (method.getName().matches("glGet(Shader|Program)iv")) {
                        // Shaders compile and link; they have no attributes or uniforms.
                        ((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_ACTIVE_ATTRIBUTES
                                || (int) args[1] == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
                    }
                    // Every other call returns 1 for an int result, false for a boolean and null
                    // otherwise, so created shader and program handles are nonzero.
                    return method.getReturnType() == int.class ? (Object) 1
                            : method.getReturnType() == boolean.class ? (Object) false : null;
                });
        // The headless application runs the game's loop on a thread of its own; onMain posts its
        // work to that thread.
        app = new HeadlessApplication(graph.createGame());
        graph.eventBus().register(event -> events.add(((GameState) event).getType()));
        controller = onMain(graph::getBoardController);
        waitFor(() -> hits.contains("new_game"));
    }

    @After
    public void exit() {
        app.exit();
    }

    private <T> T onMain(java.util.concurrent.Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        // Throws TimeoutException if the game thread has not run the call within ten seconds; an
        // exception thrown by the call comes back wrapped in an ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Checks the condition on the game thread every 20 ms and fails with "timed out" once ten
        // seconds have passed.
        while (!onMain(condition::getAsBoolean)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private void click(String name) throws Exception {
        onMain(() -> {
            controller.onCellClicked(cell(name));
            return null;
        });
    }

    @Test
    public void startShowsThirtyTwoPiecesAndTellsAnalytics() throws Exception {
        // 33 children: the board image plus the 32 pieces.
        assertEquals(33, (int) onMain(() -> graph.boardGroup().getChildren().size));
        assertEquals("White to move", onMain(controller::getStatusText));
    }

    @Test
    public void humanMoveGetsTheAiReplyAndUndoTakesBothBack() throws Exception {
        click("e2");
        click("e4");
        // Two MOVE events: the human's e2e4 and the AI's reply, after which White is to move
        // again.
        waitFor(() -> Collections.frequency(events, ViewEventType.MOVE) == 2);
        assertEquals(move("e2e4"), graph.chessGame().getMoveHistory().get(0));
        assertEquals(2, graph.chessGame().getMoveHistory().size());
        assertEquals("White to move", onMain(controller::getStatusText));

        onMain(() -> {
            controller.undo();
            return null;
        });
        // One undo takes back both the AI's reply and the human move.
        assertTrue(onMain(() -> graph.chessGame().getMoveHistory().isEmpty()));
        assertEquals(GameSide.FIRST, graph.chessBoard().getCurrentSide());
        assertEquals(33, (int) onMain(() -> graph.boardGroup().getChildren().size));
        assertTrue(hits.contains("undo_click"));
    }

    @Test
    public void mateShowsTheWinnerAndTellsAnalytics() throws Exception {
        onMain(() -> {
            for (String m : new String[] {"e2e4", "e7e5", "f1c4", "b8c6", "d1h5", "g8f6"}) {
                graph.chessGame().toRenderInput(move(m));
            }
            // The moves bypass the controller, so the board mapper is handed the new position
            // before the clicks.
            graph.boardMappers().get().setState(graph.chessBoard().getBoard());
            return null;
        });
        // Queen h5 takes f7, which is mate in this position.
        click("h5");
        click("f7");
        waitFor(controller::isGameOver);
        assertEquals("White won!", onMain(controller::getStatusText));
        waitFor(() -> hits.contains("won_AI_MEDIUM"));
    }
}
