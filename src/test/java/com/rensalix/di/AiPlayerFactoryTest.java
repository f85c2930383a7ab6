/*
 * Checks that the MEDIUM player from AiPlayerFactory picks a move that the board counts as legal,
 * on each platform. The engine helper resets the shared board and replays the given moves through
 * the game to reach the position. It then builds the factory around that same board and logger,
 * plus a LegalMoveEngine. Each test asks the resulting player for the second side's move and
 * checks the answer against the board's legal moves.
 */
package com.rensalix.di;

import static org.junit.Assert.assertTrue;

import com.rensalix.ai.MoveEngine;
import com.rensalix.ai.simple.LegalMoveEngine;
import com.rensalix.ai.time.ThinkTimeBudget;
import com.rensalix.ai.time.TimeBudgetConfig;
import com.rensalix.chess.ai.micromax.MicromaxEngineDependencies;
import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.chess.board.StandardChessBoardTest;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.platform.Platform;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AiPlayerFactoryTest {

    private final List<String> log = new ArrayList<>();
    /**
     * Every message that any logger formats is added to log, so a test can search for a line the
     * engine wrote.
     */
    private final LoggerFactory loggerFactory = type -> (format, args) -> log.add(String.format(format, args));
    private final StandardChessBoard board = new StandardChessBoard();
    private final ChessGame game = new ChessGame(loggerFactory, board);

    private MoveEngine engine(Platform platform, String... moves) {
        // The game and the Micromax dependencies both read this one board, so each engine starts
        // from the opening position plus the given moves.
        board.reset();
        for (String move : moves) {
            game.toRenderInput(StandardChessBoardTest.move(move));
        }
        MicromaxEngineDependencies micromax = new MicromaxEngineDependencies(() -> loggerFactory,
                () -> new ThinkTimeBudget(new TimeBudgetConfig()), () -> board);
        AiPlayerFactory factory = new AiPlayerFactory(micromax,
                AiSettingsFactory.create(new ChessGameModule()).get(), loggerFactory,
                platform, new LegalMoveEngine<ChessPieceMove>());
        return factory.createPlayer(AIDifficulty.MEDIUM);
    }

    @Test
    public void desktopEngineAnswersALegalMoveOfTheCurrentPosition() {
        Object move = engine(Platform.DESKTOP, "e2e4")
                .chooseMove(game, GameSide.SECOND, TimeProfile.timeLeft(590, 600));
        // The chosen move is the failure message, so a failing run shows what the engine answered.
        assertTrue(String.valueOf(move), board.getLegalMoves().contains(move));
    }

    @Test
    public void androidEngineAsksTheNativeEngineAndTakesAtLeastItsTimeLimit() {
        MoveEngine engine = engine(Platform.ANDROID, "e2e4", "e7e5", "g1f3");
        long start = System.currentTimeMillis();
        Object move = engine.chooseMove(game, GameSide.SECOND, TimeProfile.timeLeft(590, 600));
        // The call must last at least 200 ms, so the Android engine has to wait out its think time
        // instead of answering at once.
        assertTrue(System.currentTimeMillis() - start >= 200);
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.startsWith("Moved received from AI")));
        assertTrue(String.valueOf(move), board.getLegalMoves().contains(move));
    }
}
