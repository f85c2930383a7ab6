/*
 * Tests the chess rules of StandardChessBoard with moves written as two algebraic cells, such as
 * e2e4, which the helpers turn into Cells. A position comes from the start after reset, from a
 * played sequence in which every move must first be legal, or from a layout set by reflection. The
 * tests then check legality, piece placement, the result given by the renderer, undo and the
 * single movable cell.
 */
package com.rensalix.chess.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.result.BoardRenderer;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class StandardChessBoardTest {

    public static Cell cell(String s) {
        // The file letter gives the column and the rank digit the row, so "e2" becomes row 1,
        // column 4, the reverse of Cell.toString.
        return Cell.of(s.charAt(1) - '1', s.charAt(0) - 'a');
    }

    public static ChessPieceMove move(String s) {
        return ChessPieceMove.of(cell(s.substring(0, 2)), cell(s.substring(2, 4)));
    }

    static StandardChessBoard start() {
        StandardChessBoard board = new StandardChessBoard();
        board.reset();
        return board;
    }

    /** Plays legal moves in order, failing on the first illegal one. */
    static StandardChessBoard play(StandardChessBoard board, String... moves) {
        for (String m : moves) {
            assertTrue(m, board.isLegal(move(m)));
            board.makeMove(move(m));
        }
        return board;
    }

    /** Starts from a layout of eight rows, row 8 first; the board has no setter for one. */
    static StandardChessBoard layout(GameSide side, String... rows) throws Exception {
        StandardChessBoard board = new StandardChessBoard();
        // Both private fields are set before reset, which these tests rely on to build the
        // position from them.
        Field layout = StandardChessBoard.class.getDeclaredField("initialLayout");
        layout.setAccessible(true);
        layout.set(board, Arrays.asList(rows));
        Field initialSide = StandardChessBoard.class.getDeclaredField("initialSide");
        initialSide.setAccessible(true);
        initialSide.set(board, side);
        board.reset();
        return board;
    }

    @Test
    public void openingHasTwentyLegalMovesForWhite() {
        StandardChessBoard board = start();
        assertEquals(20, board.getLegalMoves().size());
        assertEquals(GameSide.FIRST, board.getCurrentSide());
        // e7e5 moves a black pawn on White's turn, e2e5 steps three rows, and f1c4 passes through
        // the pawn on e2.
        assertFalse(board.isLegal(move("e7e5")));
        assertFalse(board.isLegal(move("e2e5")));
        assertFalse(board.isLegal(move("f1c4")));
    }

    @Test
    public void castlesOnBothWings() {
        StandardChessBoard board = play(start(), "e2e4", "e7e5", "g1f3", "b8c6", "f1c4", "d7d6",
                "e1g1", "c8g4", "d2d3", "d8d7", "b1c3");
        // Queenside castling is written as the king's two-column move; the earlier moves emptied
        // b8, c8 and d8.
        assertTrue(board.isLegal(move("e8c8")));
        board.makeMove(move("e8c8"));
        ChessBoardAssert.piece(board, "g1", ChessPieceType.WHITE_KING);
        ChessBoardAssert.piece(board, "f1", ChessPieceType.WHITE_ROOK);
        ChessBoardAssert.piece(board, "c8", ChessPieceType.BLACK_KING);
        ChessBoardAssert.piece(board, "d8", ChessPieceType.BLACK_ROOK);
        assertNull(board.getPieces().getPiece(cell("a8")));
    }

    @Test
    public void castlingIsRefusedInCheckAcrossAttackOrAfterKingOrRookMoved() {
        // With the d2 pawn gone, the bishop on b4 gives check along c3 and d2.
        StandardChessBoard inCheck = play(start(), "e2e4", "e7e5", "g1f3", "b8c6", "f1c4",
                "g8f6", "d2d4", "f8b4");
        assertFalse(inCheck.isLegal(move("e1g1")));
        // The bishop on h3 attacks f1, a cell the king must cross, now that g2 and the f1 bishop
        // have moved.
        StandardChessBoard crossing = play(start(), "e2e4", "d7d6", "f1c4", "g8f6", "g1f3",
                "b8c6", "g2g3", "c8h3");
        assertFalse(crossing.isLegal(move("e1g1")));
        // King and rook stand on their starting cells again after moving there and back, yet
        // castling stays refused.
        StandardChessBoard kingMoved = play(start(), "e2e4", "e7e5", "g1f3", "b8c6", "f1c4",
                "g8f6", "e1e2", "f8c5", "e2e1", "d7d6");
        assertFalse(kingMoved.isLegal(move("e1g1")));
        StandardChessBoard rookMoved = play(start(), "e2e4", "e7e5", "g1f3", "b8c6", "f1c4",
                "g8f6", "h1g1", "f8c5", "g1h1", "d7d6");
        assertFalse(rookMoved.isLegal(move("e1g1")));
    }

    @Test
    public void enPassantOnlyRightAfterTheDoubleStep() {
        StandardChessBoard board = play(start(), "e2e4", "a7a6", "e4e5", "d7d5");
        assertTrue(board.isLegal(move("e5d6")));
        board.makeMove(move("e5d6"));
        assertNull(board.getPieces().getPiece(cell("d5")));
        ChessBoardAssert.piece(board, "d6", ChessPieceType.WHITE_PAWN);

        // Two more half-moves pass after d7d5, so the capture is no longer open.
        StandardChessBoard late = play(start(), "e2e4", "a7a6", "e4e5", "d7d5", "h2h3", "a6a5");
        assertFalse(late.isLegal(move("e5d6")));
    }

    @Test
    public void pawnOnLastRowBecomesQueen() throws Exception {
        // Rows run from 8 down to 1, so the pawn stands on b7, one step from the last row, with
        // kings on e8 and e1.
        StandardChessBoard board = layout(GameSide.FIRST,
                "....k...", ".P......", "........", "........", "........", "........", "........",
                "....K...");
        play(board, "b7b8");
        ChessBoardAssert.piece(board, "b8", ChessPieceType.WHITE_QUEEN);
    }

    @Test
    public void checkmateIsAWinForTheOtherSide() {
        // The queen on h4 mates at once, and e1 is reported as the checked king.
        StandardChessBoard board = play(start(), "f2f3", "e7e5", "g2g4", "d8h4");
        assertEquals(cell("e1"), board.getCheckedKing());
        BoardRenderer renderer = board.getRenderer();
        assertTrue(renderer.isGameOver());
        assertEquals(GameSide.SECOND, renderer.winner);
        assertFalse(play(start(), "e2e4").getRenderer().isGameOver());
    }

    @Test
    public void stalemateInsufficientMaterialAndRepetitionAreDraws() throws Exception {
        StandardChessBoard stalemate = play(start(), "e2e3", "a7a5", "d1h5", "a8a6", "h5a5", "h7h5",
                "h2h4", "a6h6", "a5c7", "f7f6", "c7d7", "e8f7", "d7b7", "d8d3", "b7b8", "d3h7",
                "b8c8", "f7g6", "c8e6");
        assertDraw(stalemate.getRenderer());

        // King and knight against a lone king is a draw, but a black bishop added on f8 keeps the
        // game going.
        assertDraw(layout(GameSide.FIRST, "....k...", "........", "........", "........",
                "........", "........", "........", "....KN..").getRenderer());
        assertFalse(layout(GameSide.FIRST, "....kb..", "........", "........", "........",
                "........", "........", "........", "....KN..").getRenderer().isGameOver());

        // Knights going out and back twice bring the start position round a third time only with
        // f6g8, so the draw comes then and not one half-move earlier.
        StandardChessBoard repetition = play(start(), "g1f3", "g8f6", "f3g1", "f6g8", "g1f3",
                "g8f6", "f3g1");
        assertFalse(repetition.getRenderer().isGameOver());
        play(repetition, "f6g8");
        assertDraw(repetition.getRenderer());
    }

    private static void assertDraw(BoardRenderer renderer) {
        assertTrue(renderer.isGameOver());
        assertNull(renderer.winner);
    }

    @Test
    public void undoLastMoveTakesBackTheLastMove() {
        StandardChessBoard board = start();
        assertFalse(board.undoLastMove());
        assertEquals(GameSide.FIRST, board.getCurrentSide());

        play(board, "e2e4", "d7d5", "e4d5");
        assertTrue(board.undoLastMove());
        assertEquals(GameSide.FIRST, board.getCurrentSide());
        // Undo takes back only the capture e4d5, leaving two moves in the history and both pawns
        // back on their cells.
        assertEquals(2, board.getMoveHistory().size());
        ChessBoardAssert.piece(board, "e4", ChessPieceType.WHITE_PAWN);
        ChessBoardAssert.piece(board, "d5", ChessPieceType.BLACK_PAWN);
    }

    @Test
    public void movableCellIsTheOnlyPieceThatCanMove() throws Exception {
        assertNull(start().getMovableCell());
        // The king on a1 is checked by the rook on c1 and the a4 pawn is blocked by the pawn on
        // a3, so only the king can move; at the start several pieces can, which gives null.
        StandardChessBoard board = layout(GameSide.FIRST,
                "k.......", "........", "........", "........", "P.......", "p.......", "........",
                "K.r.....");
        assertEquals(cell("a1"), board.getMovableCell());
    }

    static final class ChessBoardAssert {
        static void piece(StandardChessBoard board, String at, ChessPieceType type) {
            assertEquals(at, type, board.getPieces().getPiece(cell(at)));
        }
    }
}
