/*
 * Checks the MoveRenderInput that ChessGame.toRenderInput returns for each kind of move. Each
 * input gives which pieces move and where, which piece id is captured and what a pawn becomes.
 * apply replays the moves in order on one game and returns the last input, so a test can first
 * read an id from an earlier move.
 */
package com.rensalix.view;

import static com.rensalix.chess.board.StandardChessBoardTest.move;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rensalix.chess.board.StandardChessBoard;
import com.rensalix.chess.game.ChessGame;
import com.rensalix.chess.image.PieceImageFileName;
import com.rensalix.logging.LogLevel;
import com.rensalix.logging.LoggerConfig;
import com.rensalix.serializable.chess.models.ChessPieceType;

import org.junit.Before;
import org.junit.Test;

public class MoveRenderInputTest {
    private ChessGame game;

    @Before
    public void setUp() {
        LoggerConfig logging = new LoggerConfig();
        // NONE keeps the game's logging silent during these tests.
        logging.level = LogLevel.NONE;
        game = new ChessGame(logging, new StandardChessBoard());
        game.reset();
    }

    private MoveRenderInput apply(String... moves) {
        MoveRenderInput input = null;
        for (String m : moves) {
            input = (MoveRenderInput) game.toRenderInput(move(m));
        }
        return input;
    }

    @Test
    public void plainMoveMovesOnePiece() {
        MoveRenderInput input = apply("e2e4");
        assertEquals(1, input.movedPieces.size());
        assertEquals(move("e2e4").getToCell(), input.movedPieces.get(0).cell);
        assertNull(input.capturedIndex);
        assertNull(input.promotedPiece);
        assertEquals(1, game.getMoveHistory().size());
    }

    @Test
    public void captureRemovesTheTakenPieceById() {
        MoveRenderInput first = apply("e2e4", "d7d5");
        // The id of the black pawn that d7d5 moved, which the capture must report.
        int blackPawn = first.movedPieces.get(0).pieceId;
        MoveRenderInput capture = apply("e4d5");
        assertEquals(1, capture.movedPieces.size());
        assertEquals(Integer.valueOf(blackPawn), capture.capturedIndex);
    }

    @Test
    public void castlingMovesKingAndRook() {
        MoveRenderInput input = apply("e2e4", "e7e5", "g1f3", "b8c6", "f1c4", "g8f6", "e1g1");
        // e1g1 castles king side, so the king and the h1 rook both move and nothing is taken.
        assertEquals(2, input.movedPieces.size());
        assertNull(input.capturedIndex);
    }

    @Test
    public void enPassantCapturesThePassedPawn() {
        MoveRenderInput doubleStep = apply("e2e4", "a7a6", "e4e5", "d7d5");
        MoveRenderInput input = apply("e5d6");
        assertEquals(1, input.movedPieces.size());
        // The en passant capture reports the pawn that moved d7d5, even though it stands on d5 and
        // not on the target cell d6.
        assertEquals(Integer.valueOf(doubleStep.movedPieces.get(0).pieceId), input.capturedIndex);
    }

    @Test
    public void promotionChangesThePawnIntoAQueen() {
        MoveRenderInput input = apply("b2b4", "a7a5", "b4a5", "b7b6", "a5b6", "h7h6", "b6b7",
                "h6h5", "b7a8");
        assertEquals(ChessPieceType.WHITE_QUEEN, input.promotedPiece.type);
        // The queen keeps the id of the pawn that moved. b7a8 also takes the rook, so a capture is
        // set as well.
        assertEquals(input.movedPieces.get(0).pieceId, input.promotedPiece.pieceId);
        assertNotNull(input.capturedIndex);
    }

    @Test
    public void pieceImagesAreNamedInUpperCamelCase() {
        assertEquals("WhitePawn.png", new PieceImageFileName().toFileName(ChessPieceType.WHITE_PAWN));
    }
}
