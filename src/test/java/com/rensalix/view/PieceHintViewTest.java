/*
 * Checks which cells PieceHintView marks with PieceHint.png and where it draws them. hints counts
 * the children beyond the board image and the 32 pieces, which gives the number of hint images
 * added.
 */
package com.rensalix.view;

import static com.rensalix.chess.board.StandardChessBoardTest.cell;
import static org.junit.Assert.assertEquals;

import com.rensalix.chess.label.SideLabels;
import com.rensalix.events.GameState;
import com.rensalix.events.ViewEventType;
import com.rensalix.game.SidePlayer;
import com.rensalix.serializable.side.GameSide;

import java.util.List;

import org.junit.Test;

public class PieceHintViewTest {

    private static PieceHintView view(ViewFixture f, SidePlayer player) {
        return new PieceHintView(f.logs, player, f.board, f.cells, f.assets, f.bus, f.views);
    }

    private static int hints(ViewFixture f) {
        return f.group.getChildren().size - 33;
    }

    @Test
    public void showsTheTargetsOfAPieceOrTheSelectablePiecesAndClearsOnRefresh() {
        ViewFixture f = new ViewFixture(GameSide.FIRST);
        PieceHintView view = view(f, f.human);
        view.showHints(cell("g1"));
        // The knight on g1 has two targets: f3 and h3.
        assertEquals(2, hints(f));
        assertEquals(List.of("PieceHint.png"), f.at("f3"));
        assertEquals(List.of("PieceHint.png"), f.at("h3"));

        f.group.setSize(400, 400);
        // After the resize the hint is still found on f3's area, so hints follow the layout.
        assertEquals(List.of("PieceHint.png"), f.at("f3"));

        f.bus.post(new GameState(ViewEventType.REFRESH_VIEW));
        assertEquals(0, hints(f));
        view.showHints(null);
        // With no cell given, the hints mark White's ten pieces that can move at the start: the
        // eight pawns and both knights.
        assertEquals(10, hints(f));
    }

    @Test
    public void theSecondSideSeesItsPiecesAtTheBottom() {
        ViewFixture f = new ViewFixture(GameSide.SECOND);
        f.play("e2e4");
        view(f, f.human).showHints(f.cells.toView(cell("g8")));
        assertEquals(List.of("PieceHint.png"), f.at("f6"));
        // The second side sees the board flipped, so f6 sits on the third row from the bottom, at
        // y 200 of 800.
        assertEquals(200f, f.group.getChildren().get(33).getY(), 0);
    }

    @Test
    public void showsNoHintsToAPlayerWhoIsNotHuman() {
        ViewFixture f = new ViewFixture(GameSide.FIRST);
        view(f, new SidePlayer(f.settings, GameSide.SECOND, new SideLabels())).showHints(null);
        assertEquals(0, hints(f));
    }
}
