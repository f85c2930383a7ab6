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

import org.junit.Test;

public class AiPlayerFactoryTest {

    @Test
    public void desktopEngineAnswersALegalMoveOfTheCurrentPosition() {
        LoggerFactory loggerFactory = type -> (format, args) -> { };
        StandardChessBoard board = new StandardChessBoard();
        board.reset();
        ChessGame game = new ChessGame(loggerFactory, board);
        game.toRenderInput(StandardChessBoardTest.move("e2e4"));

        MicromaxEngineDependencies micromax = new MicromaxEngineDependencies(() -> loggerFactory,
                () -> new ThinkTimeBudget(new TimeBudgetConfig()), () -> board);
        AiPlayerFactory factory = new AiPlayerFactory(micromax,
                AiSettingsFactory.create(new ChessGameModule()).get(), loggerFactory,
                Platform.DESKTOP, new LegalMoveEngine<ChessPieceMove>());

        MoveEngine engine = factory.createPlayer(AIDifficulty.MEDIUM);
        Object move = engine.chooseMove(game, GameSide.SECOND, TimeProfile.timeLeft(590, 600));
        assertTrue(String.valueOf(move), board.getLegalMoves().contains(move));
    }
}
