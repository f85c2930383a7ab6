/*
 * Gets a chess move from the native Micromax engine. Each call builds a new engine, resets it,
 * replays the game's full move history, and searches with the configured depth and a whole-second
 * limit taken from the TimeBudget. The result is checked against the injected ChessBoard, and when
 * the config sets a minimum move time the thread sleeps to fill it.
 */
package com.rensalix.chess.ai.micromax;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.ai.EngineConfig;
import com.rensalix.ai.EngineException;
import com.rensalix.ai.MoveEngine;
import com.rensalix.ai.time.TimeBudget;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.concurrent.ThreadUtils;
import com.rensalix.game.GameContext;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;

@AutoFactory
public final class MicromaxMoveEngine implements MoveEngine {
    private final LoggerFactory loggerFactory;
    private final Logger logger;

    private final TimeBudget timeBudget;
    private final ChessBoard rules;

    private final EngineConfig config;

    public MicromaxMoveEngine(
            @Provided final LoggerFactory loggerFactory,
            @Provided final TimeBudget timeBudget,
            @Provided final ChessBoard rules,
            final EngineConfig config) {
        this.loggerFactory = loggerFactory;
        this.logger = loggerFactory.getLogger(this.getClass());
        this.timeBudget = timeBudget;
        this.rules = rules;
        this.config = config;
    }

    @Override
    public final PieceMove chooseMove
			(final GameContext game
					, final GameSide aiSide
					, final TimeProfile timeProfile) {
		return this.computeMove(game, aiSide, timeProfile);
	}
    
	private ChessPieceMove computeMove(final GameContext<?, ?, ?> gameContext
			, final GameSide side
			, final TimeProfile timeProfile) {
		// The context must be a ChessGame; any other GameContext throws ClassCastException here.
		final ChessGame game = (ChessGame) gameContext;

		// create a new micromax engine instance
		final MicromaxChessEngine micromaxEngine = new MicromaxChessEngine
				(this.loggerFactory);

		// get the time budget for the move
		final long thinkTimeMs = this.timeBudget.getThinkTimeMs(side,
				timeProfile);

		final int searchDepth = this.config.depth;

		// the wall clock time in ms spend
		final long timeStartMs = System.currentTimeMillis();

		// reset game
		micromaxEngine.newGame();
		
		// replay the moves played so far
		for (final ChessPieceMove humanMove : game.getMoveHistory()) {
			final String moveString = MicromaxChessEngine.toMoveString(
					humanMove);
			
			micromaxEngine.logger.log("Received human " + "move %s", moveString);

			micromaxEngine.makeMove(moveString);
		}

		// The cast applies before the division, so milliseconds become whole seconds with a floor
		// of 1: 8000 ms gives 8, 2500 ms gives 2, and 500 ms gives 0, which is raised to 1.
		final int timeLimitSec = Math.max(1, (int) thinkTimeMs / 1000);

        this.logger.log("Get Micromax Move with searchDepth = %d, " +
                "timeLimitSec=%d", searchDepth , timeLimitSec);

        final int[] moveData = micromaxEngine.getComputerMove(searchDepth,
                timeLimitSec);

        micromaxEngine.logger.log("Moved received from AI %d %d %d %d",
                moveData[1], moveData[0], moveData[3], moveData[2]);
		
        // Indices 1 and 0 build the from cell and indices 3 and 2 the to cell, each pair passed to
        // Cell.of in swapped order.
        final ChessPieceMove move = ChessPieceMove.of(Cell.of(moveData[1],
                moveData[0]), Cell.of(moveData[3], moveData[2]));

		// An illegal move raises EngineException, the type FallbackEngine catches before asking
		// its fallback engine.
		if (!this.rules.isLegal(move)) {
            throw new EngineException("Micromax Engine make an invalid move " + move);
        }

        final long timeTakenMs = System.currentTimeMillis() - timeStartMs;

        // if time limit is specified, sleep to fill up the minimum time limit
        if (this.config.timeLimit.isPresent()) {
            // Example: with a 2000 ms minimum and 700 ms spent since timeStartMs, the thread
            // sleeps 1300 ms; if the work took longer, no sleep happens.
            final long leftoverTimeMs = (this.config.timeLimit.get())
                    - timeTakenMs;

            // if the time taken is less than the time limit
            // sleep the remaining time
            if (leftoverTimeMs > 0) {
                ThreadUtils.sleep(leftoverTimeMs);
            }
        }

        return move;
    }
}
