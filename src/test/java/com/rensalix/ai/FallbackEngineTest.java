/*
 * Tests FallbackEngine, which asks a primary engine for a move but in some cases answers with the
 * fallback engine's move instead. That happens when the primary throws EngineException, and also
 * depending on the piece count and the two numbers given to the constructor. Each choice is made
 * for the second side with no time limit.
 */
package com.rensalix.ai;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.rensalix.game.GameContext;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;

import org.junit.Test;

public class FallbackEngineTest {

    private static final LoggerFactory NO_LOG = type -> (format, args) -> { };
    private final ChessPieceMove defaultMove = ChessPieceMove.of(Cell.of(1, 4), Cell.of(3, 4));
    private final ChessPieceMove fallbackMove = ChessPieceMove.of(Cell.of(1, 3), Cell.of(3, 3));
    private final MoveEngine<ChessPieceMove> fallback = (game, side, time) -> fallbackMove;

    private ChessPieceMove choose(FallbackEngine<ChessPieceMove> engine, int pieceCount) {
        // The game context is a lambda that only reports the piece count, which is all these cases
        // vary.
        GameContext<?, ?, ?> game = () -> pieceCount;
        return engine.chooseMove(game, GameSide.SECOND, TimeProfile.noTimeLimit());
    }

    @Test
    public void engineExceptionGivesTheFallbackMove() {
        FallbackEngine<ChessPieceMove> engine = new FallbackEngine<>(NO_LOG, (game, side, time) -> {
            throw new EngineException("illegal move");
        }, fallback, 0, 5);
        assertSame(fallbackMove, choose(engine, 32));
    }

    @Test
    public void otherExceptionsPropagate() {
        FallbackEngine<ChessPieceMove> engine = new FallbackEngine<>(NO_LOG, (game, side, time) -> {
            throw new IllegalStateException();
        }, fallback, 0, 5);
        try {
            choose(engine, 32);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void randomFallbackOnlyWithFewPiecesAndAtMostMaxCountTimes() {
        FallbackEngine<ChessPieceMove> engine =
                new FallbackEngine<>(NO_LOG, (game, side, time) -> defaultMove, fallback, 100, 2);
        assertSame(defaultMove, choose(engine, 15));
        assertSame(fallbackMove, choose(engine, 14));
        assertSame(fallbackMove, choose(engine, 3));
        assertSame(defaultMove, choose(engine, 3));
    }
}
