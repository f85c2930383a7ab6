/*
 * Checks what MoveHighlightView draws and which events it posts for a move, with the human playing
 * White. render clears the recorded events, plays the move and hands its render input to the view
 * with a callback that sets done. f.act then lets the animation run, and f.at lists the images
 * left on a cell.
 */
package com.rensalix.view;

import static com.rensalix.events.ViewEventType.LAST_MOVE;
import static com.rensalix.events.ViewEventType.MOVE_CAPTURED;
import static com.rensalix.events.ViewEventType.MOVE_NORMAL;
import static com.rensalix.events.ViewEventType.PROMOTION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensalix.game.MoveSource;
import com.rensalix.game.MoveState;
import com.rensalix.serializable.side.GameSide;

import java.util.List;

import org.junit.Test;

public class MoveHighlightViewTest {
    private final ViewFixture f = new ViewFixture(GameSide.FIRST);
    private final MoveHighlightView view = new MoveHighlightView(f.logs, f.mappers, f.views, f.bus,
            f.assets, f.cells, f.board,
            new MoveSource<>(new MoveState<>(() -> new MoveState.Setup(f.settings), f.board), f.game));
    private boolean done;

    private void render(String move) {
        f.events.clear();
        view.render(f.play(move), () -> done = true);
    }

    @Test
    public void aCaptureSlidesThePieceTakesTheCapturedOffAndThenCallsBack() {
        render("e2e4");
        assertEquals(List.of(MOVE_NORMAL), f.events);
        f.act();
        f.play("d7d5");
        // d7d5 was played without going through the view, so the widget is synced to the board
        // before the next render.
        f.group.setState(f.board.getPieces());
        done = false;

        render("e4d5");
        assertEquals(List.of(MOVE_CAPTURED), f.events);
        // done stays false until the slide finishes, which act brings about.
        assertFalse(done);
        assertEquals(List.of("BlackPawn.png"), f.at("d5"));
        f.act();
        assertTrue(done);
        assertEquals(List.of("WhitePawn.png"), f.at("d5"));
        // 32 children after the capture: the board image plus 31 pieces.
        assertEquals(32, f.group.getChildren().size);
    }

    @Test
    public void aPromotionSwapsTheImageAndTheCheckedKingIsMarked() {
        f.play("h2h4", "g7g5", "h4g5", "g8f6", "g5f6", "h8g8", "f6e7", "d7d6");
        f.group.setState(f.board.getPieces());
        render("e7f8");
        // e7f8 takes the bishop and promotes, and the new queen checks the king on e8.
        assertEquals(List.of(LAST_MOVE, MOVE_CAPTURED, PROMOTION), f.events);
        f.act();
        assertEquals(List.of("WhiteQueen.png"), f.at("f8"));
        assertEquals(List.of("BlackKing.png", "PieceChecked.png"), f.at("e8"));
    }

    @Test
    public void theAiMoveIsMarkedFromAndTo() {
        f.play("f2f3", "e7e5", "g2g4");
        f.group.setState(f.board.getPieces());
        // d8h4 is Black's mating move against the king on e1, so its from and to cells are marked
        // and the king is shown in check.
        render("d8h4");
        f.act();
        assertEquals(List.of("PieceLastMoveFrom.png"), f.at("d8"));
        assertEquals(List.of("BlackQueen.png", "PieceLastMove.png"), f.at("h4"));
        assertEquals(List.of("WhiteKing.png", "PieceChecked.png"), f.at("e1"));
    }
}
