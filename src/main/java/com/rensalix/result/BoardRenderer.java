package com.rensalix.result;

import com.rensalix.api.GameEndable;
import com.rensalix.serializable.side.GameSide;

/**
 * The state of a game: still going on, won by a side, or drawn (over with no winner).
 */
public final class BoardRenderer implements GameEndable {
    public final GameSide winner;
    private final boolean gameOver;

    private BoardRenderer(GameSide winner, boolean gameOver) {
        this.winner = winner;
        this.gameOver = gameOver;
    }

    public static BoardRenderer win(GameSide winner) {
        return new BoardRenderer(winner, true);
    }

    public static BoardRenderer draw() {
        return new BoardRenderer(null, true);
    }

    public static BoardRenderer ongoing() {
        return new BoardRenderer(null, false);
    }

    @Override
    public boolean isGameOver() {
        return gameOver;
    }
}
