/*
 * Implements standard chess on an 8x8 board whose row 0 is the back rank of GameSide.FIRST and
 * whose row 7 is that of GameSide.SECOND. Legality is checked in two stages: isLegalMove first
 * tests the piece's movement pattern (isReachable, plus separate pawn and castling rules), then
 * plays the move as a trial on the piece store and rejects it if the mover's king ends up
 * attacked. Real moves go through doMove, which updates pieces, history, castling rights and side
 * to move, then records the position for threefold repetition. getRenderer turns the state into a
 * win, draw or ongoing result, and undoLastMove rebuilds the state by replaying history from
 * reset.
 */
package com.rensalix.chess.board;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.rensalix.api.CellAcceptor;
import com.rensalix.board.Board;
import com.rensalix.board.PieceStore;
import com.rensalix.board.ReadOnlyPieceStore;
import com.rensalix.geometry.CellOffsets;
import com.rensalix.geometry.Direction;
import com.rensalix.geometry.Offset;
import com.rensalix.material.MaterialSummary;
import com.rensalix.result.BoardRenderer;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.chess.models.ChessPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All game state lives in mutable fields, and isLegalMove changes the piece store during its trial
 * run before putting it back, so even query methods such as getLegalMoves change shared state
 * while they run.
 */
public final class StandardChessBoard implements CellAcceptor<Cell>, ChessBoard {

    /**
     * The position key built in recordPosition depends on the iteration order of this dimension
     * over its cells.
     */
    private static final Dimension size = Dimension.of(8, 8);

    /**
     * Indexed by the store's piece index; after each real move slot i is rebuilt to hold the cell
     * of the piece with index i, and null for indexes no longer found on the board.
     */
    private final Cell[] pieceCells = new Cell[64];
    private final PieceStore<ChessPieceType> pieces;
    private final List<ChessPieceMove> moveHistory;
    /**
     * Counts how many times each position key from recordPosition has occurred since the last
     * reset.
     */
    private final Map<String, Integer> positionCounts;
    /**
     * Set once any key reaches three; only reset clears it, and undoLastMove goes through reset so
     * the replay recomputes it.
     */
    private boolean repetitionDraw;
    /**
     * Castling rights per side and wing; moves only ever clear them, and only reset sets them
     * again.
     */
    private boolean firstKingSideCastleAllowed;
    private boolean firstQueenSideCastleAllowed;
    private boolean secondKingSideCastleAllowed;
    private boolean secondQueenSideCastleAllowed;
    /**
     * When non-null, reset loads this layout and initialSide instead of the standard starting
     * position.
     */
    private List<String> initialLayout;
    private GameSide initialSide;
    private GameSide sideToMove;

    /**
     * Loads no layout; reset is what places the pieces and records the first position.
     */
    public StandardChessBoard() {
        moveHistory = new ArrayList<>();
        positionCounts = new HashMap<>();
        repetitionDraw = false;
        firstKingSideCastleAllowed = true;
        firstQueenSideCastleAllowed = true;
        secondKingSideCastleAllowed = true;
        secondQueenSideCastleAllowed = true;
        pieces = new PieceStore<>(new ChessPieceType.Factory(), size);
        sideToMove = GameSide.FIRST;
    }

    /**
     * No legality check is made here; an illegal move is applied as given, and a PieceMove that is
     * not a ChessPieceMove fails the cast with ClassCastException.
     */
    @Override
    public final void makeMove(PieceMove move) {
        doMove((ChessPieceMove) move, false);
    }

    @Override
    public final boolean isLegal(PieceMove move) {
        return isLegalMove((ChessPieceMove) move);
    }

    @Override
    public final Board getBoard() {
        return pieces;
    }

    /**
     * A custom layout holds only piece letters, so all four castling rights start cleared for it;
     * the standard start gets all four.
     */
    @Override
    public final void reset() {
        if (initialLayout != null) {
            loadLayout(initialLayout);
            sideToMove = initialSide;

            firstKingSideCastleAllowed = false;
            firstQueenSideCastleAllowed = false;
            secondKingSideCastleAllowed = false;
            secondQueenSideCastleAllowed = false;
        } else {
            loadLayout(ImmutableList.of(
                    "rnbqkbnr",
                    "pppppppp",
                    "........",
                    "........",
                    "........",
                    "........",
                    "PPPPPPPP",
                    "RNBQKBNR"));

            sideToMove = GameSide.FIRST;

            firstKingSideCastleAllowed = true;
            firstQueenSideCastleAllowed = true;
            secondKingSideCastleAllowed = true;
            secondQueenSideCastleAllowed = true;
        }

        // History is cleared before recordPosition so the start position gets count 1 and has no
        // last move, which makes its pawn-double-step bit 0.
        positionCounts.clear();
        moveHistory.clear();
        repetitionDraw = false;
        recordPosition();
    }

    /**
     * Returns true only if the move fits the piece's movement rules and leaves the mover's own
     * king out of check.
     */
    private boolean isLegalMove(ChessPieceMove move) {
        // Holds the result of the pattern stage only; VALIDATE still has to pass the king-safety
        // trial below.
        ValidationStatus status = ValidationStatus.REJECT;

        ChessPieceType fromPieceType = pieces.getPiece(move.getFromCell());
        // Only a piece of the side to move may move, and it may not land on one of its own pieces.
        if (fromPieceType != null && fromPieceType.getSide() == sideToMove) {
            ChessPieceType target = pieces.getPiece(move.getToCell());
            if (target == null || target.getSide() != sideToMove) {
                ChessPieceTypeNoColor pieceTypeNoColor = ChessPieceTypeNoColor.from(fromPieceType);
                // Pawns skip this shortcut because isReachable gives a pawn only its capture
                // pattern, which would also accept a diagonal step onto an empty cell. A king
                // whose target is not one step away falls through to the castling case; any other
                // non-pawn that fails reachability is rejected by default.
                if (pieceTypeNoColor != ChessPieceTypeNoColor.PAWN && isReachable(move.getFromCell(), move.getToCell())) {
                    status = ValidationStatus.VALIDATE;
                } else {
                    switch (pieceTypeNoColor) {
                    case PAWN: {
                        // i is the column distance and j the signed row change; FIRST pawns move
                        // towards higher rows, SECOND pawns towards lower ones.
                        int i = Math.abs(move.getToCell().getColumn() - move.getFromCell().getColumn());
                        if (i <= 1) {
                            int j = move.getToCell().getRow() - move.getFromCell().getRow();
                            // Straight moves never capture: the target must be empty, and a
                            // two-square start also needs the passed cell empty. Example: a FIRST
                            // pawn from (1,4) to (3,4) gives j = 2 from row 1, so (2,4) must also
                            // be empty.
                            if (i == 0) {
                                if (!pieces.isEmpty(move.getToCell())) {
                                    status = ValidationStatus.REJECT;
                                } else {
                                    int fromColumn = move.getFromCell().getColumn();
                                    if (sideToMove == GameSide.FIRST) {
                                        if (j == 1
                                                || (move.getFromCell().getRow() == 1 && j == 2 && pieces.isEmpty(Cell.of(2, fromColumn)))) {
                                            status = ValidationStatus.VALIDATE;
                                        }
                                    } else if (j == -1
                                            || (move.getFromCell().getRow() == 6 && j == -2 && pieces.isEmpty(Cell.of(5, fromColumn)))) {
                                        status = ValidationStatus.VALIDATE;
                                    }
                                }
                            } else if (sideToMove == GameSide.FIRST ? j == 1 : j == -1) {
                                if (!pieces.isEmpty(move.getToCell())) {
                                    status = ValidationStatus.VALIDATE;
                                } else if (!moveHistory.isEmpty()) {
                                    // En passant: the previous move must be a two-square advance next to this pawn
                                    ChessPieceMove lastMove = Iterables.getLast(moveHistory);
                                    // Example: a FIRST pawn on (4,3) moving to (5,4) needs the
                                    // last move to be (6,4) to (4,4), which left the passed pawn
                                    // beside it on (4,4). With an empty history a diagonal step
                                    // onto an empty cell stays rejected.
                                    if (sideToMove == GameSide.FIRST ?
                                            move.getFromCell().getRow() == 4
                                                    && Objects.equal(lastMove.getFromCell(),
                                                    Cell.of(6, move.getToCell().getColumn()))
                                                    && Objects.equal(lastMove.getToCell(),
                                                    Cell.of(4, move.getToCell().getColumn())) :
                                            move.getFromCell().getRow() == 3
                                                    && Objects.equal(lastMove.getFromCell(),
                                                    Cell.of(1, move.getToCell().getColumn()))
                                                    && Objects.equal(lastMove.getToCell(),
                                                    Cell.of(3, move.getToCell().getColumn()))) {
                                        status = ValidationStatus.VALIDATE;
                                    } else {
                                        status = ValidationStatus.REJECT;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case KING: {
                        // Reached only when the king's target is not a single step away; castling
                        // is refused while the king is in check.
                        if (!isInCheck(sideToMove)) {
                            int row;
                            if (sideToMove == GameSide.FIRST) {
                                row = 0;
                            } else {
                                row = 7;
                            }
                            Cell kingCell = Cell.of(row, 4);

                            // Castling is recognised only as the king moving from column 4 of its
                            // back rank to column 2 or 6 of the same row.
                            if (move.getFromCell().equals(kingCell)
                                    && move.getToCell().getRow() == row
                                    && (move.getToCell().getColumn() == 2 || move.getToCell().getColumn() == 6)) {
                                boolean kingSide = (move.getToCell().getColumn() == 6);
                                // The mover's right for the chosen wing must still be set; the
                                // other wing's flag does not matter.
                                if ((sideToMove == GameSide.FIRST
                                        && (!kingSide || firstKingSideCastleAllowed) && (kingSide
                                        || firstQueenSideCastleAllowed)) || (sideToMove != GameSide.FIRST
                                        && (!kingSide || secondKingSideCastleAllowed) && (kingSide
                                        || secondQueenSideCastleAllowed))) {
                                    Cell castleCell = Cell.of(row, kingSide ? 7 : 0);
                                    ChessPieceType castlePieceType = pieces.getPiece(castleCell);
                                    // The rook must belong to the mover, and isReachable from the
                                    // rook to the king passes only if every cell between them is
                                    // empty. Example: queen side on row 0 needs (0,1), (0,2) and
                                    // (0,3) empty.
                                    if (castlePieceType != null
                                            && ChessPieceTypeNoColor.from(castlePieceType)
                                            == ChessPieceTypeNoColor.ROOK
                                            && castlePieceType.getSide() == sideToMove
                                            && isReachable(castleCell, move.getFromCell())) {
                                        // The two cells next to the king's start on that wing must
                                        // not be attacked: columns 5 and 6 on the king side, 2 and
                                        // 3 on the queen side; the landing cell is tested again by
                                        // the trial below.
                                        int b = kingSide ? 6 : 3;
                                        if (!isAttacked(Cell.of(row, kingSide ? 5 : 2), sideToMove.opponent())
                                                && !isAttacked(Cell.of(row, b), sideToMove.opponent()))
                                        {
                                            status = ValidationStatus.VALIDATE;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        status = ValidationStatus.REJECT;
                    }
                    }
                }
            }
        }

        boolean legal;
        switch (status) {
        case VALIDATE: {
            // Trial run: with trial set, doMove changes only the pieces, so restoring the copy
            // fully undoes it. sideToMove has not switched yet, so the check test applies to the
            // mover's king.
            PieceStore<ChessPieceType> oldPieces = pieces.copy();

            doMove(move, true);
            // Example: moving a pinned piece exposes the mover's king, so isInCheck is true and
            // the move is rejected even though its pattern passed.
            legal = !isInCheck(sideToMove);

            pieces.restore(oldPieces);

            break;
        }
        default:
            legal = false;
        }

        return legal;
    }

    /**
     * Plays a move as a real move; undoLastMove uses it to replay history.
     */
    private void playMove(ChessPieceMove move) {
        doMove(move, false);
    }

    /**
     * trial marks a trial move. The pieces change, but history, castling rights, side to move,
     * pieceCells and repetition counts do not.
     */
    private void doMove(ChessPieceMove move, boolean trial) {
        // History is appended before the board changes, so recordPosition at the end sees this
        // move as the last one.
        if (!trial) {
            moveHistory.add(move);
        }

        // Read before the move because the from cell is empty afterwards; this type drives the
        // castling, en passant, promotion and castling-rights logic below.
        ChessPieceTypeNoColor pieceTypeNoColor = ChessPieceTypeNoColor.from(pieces.getPiece(move.getFromCell()));
        // A king moving more than one column is treated as castling; isLegalMove admits such a
        // move only through its castling case.
        if (pieceTypeNoColor == ChessPieceTypeNoColor.KING
                && Math.abs(move.getToCell().getColumn() - move.getFromCell().getColumn()) > 1)
        {
            boolean kingSide = (move.getToCell().getColumn() == 6);
            // The rook moves after the king; checkState throws IllegalStateException if the corner
            // does not hold the mover's rook or the rook's target cell is occupied.
            pieces.movePiece(move.getFromCell(), move.getToCell());

            int rookRow;
            if (sideToMove == GameSide.FIRST) {
                rookRow = 0;
            } else {
                rookRow = 7;
            }

            Cell fromRookCell = Cell.of(rookRow, kingSide ? 7 : 0);
            Preconditions.checkState(ChessPieceTypeNoColor.from(pieces.getPiece(fromRookCell)) == ChessPieceTypeNoColor.ROOK);
            Preconditions.checkState(pieces.getPiece(fromRookCell).getSide() == sideToMove);

            Cell toRookCell = Cell.of(rookRow, kingSide ? 5 : 3);
            Preconditions.checkState(pieces.isEmpty(toRookCell));

            pieces.movePiece(fromRookCell, toRookCell);
        } else {
            int promotionRow;
            if (sideToMove == GameSide.FIRST) {
                promotionRow = 7;
            } else {
                promotionRow = 0;
            }
            // A pawn stepping diagonally onto an empty cell can only be en passant, so the passed
            // pawn, on the mover's row in the target column, is removed directly through the
            // store's id and index maps before the pawn moves.
            if (pieceTypeNoColor == ChessPieceTypeNoColor.PAWN && Math.abs(
                    move.getToCell().getColumn() - move.getFromCell().getColumn()) == 1
                    && pieces.isEmpty(move.getToCell()))
            {
                // En passant: remove the pawn that is passed
                Cell enemyPawnCell = Cell.of(move.getFromCell().getRow(), move.getToCell().getColumn());
                Preconditions.checkState(!pieces.isEmpty(enemyPawnCell));
                pieces.pieceIds.set(enemyPawnCell, -1);
                pieces.pieceIndexes.set(enemyPawnCell, -1);
            }

            pieces.movePiece(move.getFromCell(), move.getToCell());

            // Promotion replaces only the piece id on the target cell, so the promoted piece keeps
            // the pawn's index; the new kind is the move's preferred promotion in the mover's
            // colour.
            if (pieceTypeNoColor == ChessPieceTypeNoColor.PAWN
                    && move.getToCell().getRow() == promotionRow)
            {
                Cell toCell = move.getToCell();
                int promotionId = move.getPreferredPromotion().to(sideToMove).getId();
                Preconditions.checkState(!pieces.isEmpty(toCell));
                pieces.pieceIds.set(toCell, promotionId);
            }
        }

        if (!trial) {
            // Here castling rights can only be cleared. Any king move drops both of the mover's
            // rights; a rook leaving its corner drops the right for that side, and a move onto a
            // corner (capturing the rook there) drops that corner's right.
            if (pieceTypeNoColor == ChessPieceTypeNoColor.KING) {
                if (sideToMove == GameSide.FIRST) {
                    firstKingSideCastleAllowed = false;
                    firstQueenSideCastleAllowed = false;
                } else {
                    secondKingSideCastleAllowed = false;
                    secondQueenSideCastleAllowed = false;
                }
            } else if (pieceTypeNoColor == ChessPieceTypeNoColor.ROOK) {
                if (sideToMove == GameSide.FIRST) {
                    if (move.getFromCell().equals(Cell.of(0, 7))) {
                        firstKingSideCastleAllowed = false;
                    } else if (move.getFromCell().equals(Cell.of(0, 0))) {
                        firstQueenSideCastleAllowed = false;
                    }
                } else if (move.getFromCell().equals(Cell.of(7, 7))) {
                    secondKingSideCastleAllowed = false;
                } else if (move.getFromCell().equals(Cell.of(7, 0))) {
                    secondQueenSideCastleAllowed = false;
                }
            }
            // Checked for every piece type, so capturing a rook on its corner clears that corner's
            // right for the rook's owner.
            if (move.getToCell().equals(Cell.of(0, 7))) {
                firstKingSideCastleAllowed = false;
            } else if (move.getToCell().equals(Cell.of(0, 0))) {
                firstQueenSideCastleAllowed = false;
            } else if (move.getToCell().equals(Cell.of(7, 7))) {
                secondKingSideCastleAllowed = false;
            } else if (move.getToCell().equals(Cell.of(7, 0))) {
                secondQueenSideCastleAllowed = false;
            }

            // The side switches before recordPosition, so every stored key carries the side that
            // moves next.
            sideToMove = sideToMove.opponent();
            // Cleared and rebuilt from the store's indexes, so indexes of captured pieces end up
            // with null slots.
            for (int i = 0; i < pieceCells.length; i++) {
                pieceCells[i] = null;
            }
            for (Cell cell : size) {
                int index = pieces.getIndex(cell);
                if (index != -1) {
                    pieceCells[index] = cell;
                }
            }

            recordPosition();
        }
    }

    @Override
    public final GameSide getCurrentSide() {
        return sideToMove;
    }

    @Override
    public final List<ChessPieceMove> getMoveHistory() {
        return moveHistory;
    }

    /**
     * Tries every target cell for every piece of the side to move, up to 64 trials per piece, each
     * copying the whole store. Moves are built from the two cells alone, so they carry whatever
     * promotion choice ChessPieceMove.of gives them.
     */
    @Override
    public final List<ChessPieceMove> getLegalMoves() {
        List<ChessPieceMove> possibleMoves = new ArrayList<>();
        for (Cell fromCell : size) {
            ChessPieceType fromPiece = pieces.getPiece(fromCell);
            if (fromPiece != null && fromPiece.getSide() == sideToMove) {
                for (Cell toCell : size) {
                    ChessPieceMove move = ChessPieceMove.of(fromCell, toCell);
                    if (isLegalMove(move)) {
                        possibleMoves.add(move);
                    }
                }
            }
        }
        return possibleMoves;
    }

    /**
     * Returns false when the side has no king on the board, so a kingless position is never check
     * or checkmate.
     */
    private boolean isInCheck(GameSide side) {
        Cell c = findKing(side);
        return c != null && isAttacked(c, side.opponent());
    }

    /**
     * Returns the first king of the side in the board's iteration order, or null when there is
     * none.
     */
    private Cell findKing(GameSide side) {
        for (Cell cell : size) {
            ChessPieceType piece = pieces.getPiece(cell);
            if (piece != null && ChessPieceTypeNoColor.from(piece) == ChessPieceTypeNoColor.KING
                    && piece.getSide() == side) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Uses isReachable, so pawns attack only diagonally forward and a king only its eight
     * neighbours; castling never counts as an attack. The cell itself is skipped so a piece
     * standing there does not count as attacking it.
     */
    private boolean isAttacked(Cell cell, GameSide side) {
        for (Cell fromCell : size) {
            if (Objects.equal(fromCell, cell)) {
                continue;
            }
            ChessPieceType fromPiece = pieces.getPiece(fromCell);
            if (fromPiece != null && fromPiece.getSide() == side && isReachable(fromCell, cell)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the pure movement pattern of the piece on from, without looking at whose piece stands
     * on to; pawns get only their capture pattern. Sliding pieces test a direction and its reverse
     * through canSlide. Example: a rook on (0,0) reaches (0,3) only if (0,1) and (0,2) are empty.
     */
    private boolean isReachable(Cell from, Cell to) {
        ChessPieceType piece = pieces.getPiece(from);
        if (piece == null) {
            return false;
        }

        switch (ChessPieceTypeNoColor.from(piece)) {
        case PAWN:
            if (piece.getSide() == GameSide.FIRST) {
                return to.getRow() == from.getRow() + 1 && Math.abs(to.getColumn() - from.getColumn()) == 1;
            } else {
                return to.getRow() == from.getRow() - 1 && Math.abs(to.getColumn() - from.getColumn()) == 1;
            }
        case KNIGHT: {
            int row = Math.abs(to.getRow() - from.getRow());
            int column = Math.abs(to.getColumn() - from.getColumn());
            return row == 1 && column == 2 || row == 2 && column == 1;
        }
        case BISHOP:
            return canSlide(from, to, Direction.UP_RIGHT) || canSlide(from, to, Direction.UP_LEFT);
        case ROOK:
            return canSlide(from, to, Direction.UP) || canSlide(from, to, Direction.RIGHT);
        case QUEEN:
            return canSlide(from, to, Direction.UP) || canSlide(from, to, Direction.RIGHT)
                    || canSlide(from, to, Direction.UP_RIGHT) || canSlide(from, to, Direction.UP_LEFT);
        case KING:
            return !to.equals(from) && Math.abs(to.getColumn() - from.getColumn()) <= 1
                    && Math.abs(to.getRow() - from.getRow()) <= 1;
        default:
            return false;
        }
    }

    @Override
    public final Cell getCheckedKing() {
        // Returns the cell of the side-to-move's king when it is in check, otherwise null.
        return isInCheck(sideToMove) ? findKing(sideToMove) : null;
    }

    /**
     * Shared by checkmate and stalemate detection; true only when no cell of the side to move has
     * a legal move.
     */
    private boolean hasNoLegalMoves() {
        for (Cell cell : size) {
            if (canSelect(cell)) {
                return false;
            }
        }
        return true;
    }

    /**
     * numPieces includes the king. Example: king and knight gives numPieces 2 with one knight, so
     * onlyOneMinorPiece and insufficientMaterial are both true; king and two knights gives 3 and
     * neither.
     */
    private MaterialSummary getMaterial(GameSide side) {
        boolean insufficientMaterial;
        boolean onlyOneMinorPiece;

        Map<ChessPieceTypeNoColor, Integer> counts = new HashMap<>();
        int numPieces = 0;
        for (Cell cell : size) {
            ChessPieceType piece = pieces.getPiece(cell);
            if (piece != null && piece.getSide() == side) {
                ++numPieces;
                ChessPieceTypeNoColor pieceTypeNoColor = ChessPieceTypeNoColor.from(piece);
                Integer n = counts.get(pieceTypeNoColor);
                if (n == null) {
                    counts.put(pieceTypeNoColor, 1);
                } else {
                    counts.put(pieceTypeNoColor, n + 1);
                }
            }
        }
        onlyOneMinorPiece = (numPieces == 2 && (Integer.valueOf(1).equals(counts.get(ChessPieceTypeNoColor.BISHOP))
                || Integer.valueOf(1).equals(counts.get(ChessPieceTypeNoColor.KNIGHT))));
        insufficientMaterial = numPieces == 1 || onlyOneMinorPiece;

        // The first flag is true only when the side has a single piece left, and getRenderer reads
        // it back as loneKing.
        return new MaterialSummary(numPieces == 1, insufficientMaterial);
    }

    /**
     * Checks in order: checkmate, stalemate, insufficient material, threefold repetition; the
     * first match decides. Checkmate awards the win to the opponent of the side that cannot move.
     */
    @Override
    public final BoardRenderer getRenderer() {
        BoardRenderer boardRenderer;
        if (isInCheck(sideToMove) && hasNoLegalMoves()) {
            boardRenderer = BoardRenderer.win(sideToMove.opponent());
        } else if (!isInCheck(sideToMove) && hasNoLegalMoves()) {
            boardRenderer = BoardRenderer.draw();
        } else {
            MaterialSummary firstSummary = getMaterial(GameSide.FIRST);
            MaterialSummary secondSummary = getMaterial(GameSide.SECOND);

            // A draw needs one side down to a single piece and the other down to a single piece or
            // a single minor piece with it; king and bishop against king and bishop is still
            // ongoing here.
            boolean insufficientMaterial =
                    firstSummary.loneKing && secondSummary.loneKing ||
                            firstSummary.loneKing && secondSummary.insufficientMaterial ||
                            secondSummary.loneKing && firstSummary.insufficientMaterial;

            if (insufficientMaterial) {
                boardRenderer = BoardRenderer.draw();
            } else if (repetitionDraw) {
                boardRenderer = BoardRenderer.draw();
            } else {
                boardRenderer = BoardRenderer.ongoing();
            }
        }
        return boardRenderer;
    }

    @Override
    public final ReadOnlyPieceStore<ChessPieceType> getPieces() {
        return pieces;
    }

    /**
     * True when the piece on cell belongs to the side to move and at least one of the 64 targets
     * passes isLegalMove; the scan stops at the first legal move.
     */
    @Override
    public final boolean canSelect(Cell cell) {
        ChessPieceType piece = pieces.getPiece(cell);
        if (piece != null && piece.getSide() == sideToMove) {
            for (Cell toCell : size) {
                ChessPieceMove move = ChessPieceMove.of(cell, toCell);
                if (isLegalMove(move)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False until at least one move has been played since the last reset.
     */
    @Override
    public final boolean isInteractive() {
        return !moveHistory.isEmpty();
    }

    /**
     * Tries the direction's offset and its negation, so each call covers the whole line through
     * from.
     */
    private boolean canSlide(Cell from, Cell to, Direction direction) {
        return isReachableAlong(from, to, direction.offset)
                || isReachableAlong(from, to, Offset.of(-direction.offset.rowDelta, -direction.offset.columnDelta));
    }

    /**
     * Steps from from by offset until it leaves the board, meets to, or leaves an occupied cell
     * behind. The target is compared before occupancy is tested, so an occupied to still counts as
     * reached, which is how sliding captures pass.
     */
    private boolean isReachableAlong(Cell from, Cell to, Offset offset) {
        Cell cell = from;
        do {
            cell = CellOffsets.apply(offset, cell);
            if (!size.isValid(cell)) {
                return false;
            } else if (cell.equals(to)) {
                return true;
            }
        } while (pieces.isEmpty(cell));

        return false;
    }

    // Records the current position and flags a draw once a position has occurred three times
    private void recordPosition() {
        // The key is one character per cell in iteration order (uppercase for WHITE pieces,
        // lowercase for BLACK, '.' for empty) followed by six bits: side to move, the four
        // castling rights, and whether the last move was a two-square pawn step. Example: the
        // standard start gives its 64 characters then 111110, 70 in all.
        StringBuilder sb = new StringBuilder();
        for (Cell cell : size) {
            ChessPieceType piece = pieces.getPiece(cell);
            if (piece == null) {
                sb.append(".");
            } else {
                String s = null;
                switch (piece) {
                case WHITE_PAWN:
                    s = "P";
                    break;
                case WHITE_ROOK:
                    s = "R";
                    break;
                case WHITE_KNIGHT:
                    s = "N";
                    break;
                case WHITE_BISHOP:
                    s = "B";
                    break;
                case WHITE_QUEEN:
                    s = "Q";
                    break;
                case WHITE_KING:
                    s = "K";
                    break;
                case BLACK_PAWN:
                    s = "p";
                    break;
                case BLACK_ROOK:
                    s = "r";
                    break;
                case BLACK_KNIGHT:
                    s = "n";
                    break;
                case BLACK_BISHOP:
                    s = "b";
                    break;
                case BLACK_QUEEN:
                    s = "q";
                    break;
                case BLACK_KING:
                    s = "k";
                    break;
                }
                sb.append(s);
            }
        }
        sb.append(toBit(sideToMove == GameSide.FIRST));
        sb.append(toBit(firstKingSideCastleAllowed));
        sb.append(toBit(firstQueenSideCastleAllowed));
        sb.append(toBit(secondKingSideCastleAllowed));
        sb.append(toBit(secondQueenSideCastleAllowed));

        // Only the last move is looked at: the bit is set when the piece now on its target is a
        // pawn that moved straight two rows, so a layout where en passant may be possible gets a
        // different key from the same layout without it.
        ChessPieceMove lastMove = Iterables.getLast(moveHistory, null);
        boolean pawnJustMovedTwoSquares;
        if (lastMove != null) {
            ChessPieceType fromPiece = pieces.getPiece(lastMove.getToCell());
            pawnJustMovedTwoSquares = fromPiece != null && ChessPieceTypeNoColor.from(fromPiece)
                    == ChessPieceTypeNoColor.PAWN && lastMove.getToCell()
                    .getColumn() == lastMove.getFromCell().getColumn() && Math.abs(
                    lastMove.getToCell().getRow() - lastMove.getFromCell().getRow()) == 2;
        } else {
            pawnJustMovedTwoSquares = false;
        }
        sb.append(toBit(pawnJustMovedTwoSquares));

        String hash = sb.toString();
        Integer n = positionCounts.get(hash);
        if (n == null) {
            n = 1;
        } else {
            ++n;
        }
        positionCounts.put(hash, n);
        // Counts are never decreased, so every repeat from the third on keeps the flag set.
        if (n >= 3) {
            repetitionDraw = true;
        }
    }

    private static String toBit(boolean b) {
        return b ? "1" : "0";
    }

    /**
     * Clears the store and places pieces from lines, where lines.get(0) is row 7 and the last line
     * is row 0; only the row count and the first line's width are checked. Any character other
     * than the twelve piece letters, such as '.', leaves the cell empty, and pieces get indexes 0,
     * 1, 2 and so on in iteration order.
     */
    private void loadLayout(List<String> lines) {
        Preconditions.checkState(lines.size() == size.getNumberOfRows());
        Preconditions.checkState(lines.get(0).length() == size.getNumberOfColumns());
        pieces.pieceCount = 0;
        pieces.pieceIds.clear();
        pieces.pieceIndexes.clear();
        for (Cell cell : size) {
            String line = lines.get(size.getNumberOfRows() - 1 - cell.getRow());
            ChessPieceType newPiece = null;
            switch (line.charAt(cell.getColumn())) {
            case 'P':
                newPiece = ChessPieceType.WHITE_PAWN;
                break;
            case 'R':
                newPiece = ChessPieceType.WHITE_ROOK;
                break;
            case 'N':
                newPiece = ChessPieceType.WHITE_KNIGHT;
                break;
            case 'B':
                newPiece = ChessPieceType.WHITE_BISHOP;
                break;
            case 'Q':
                newPiece = ChessPieceType.WHITE_QUEEN;
                break;
            case 'K':
                newPiece = ChessPieceType.WHITE_KING;
                break;
            case 'p':
                newPiece = ChessPieceType.BLACK_PAWN;
                break;
            case 'r':
                newPiece = ChessPieceType.BLACK_ROOK;
                break;
            case 'n':
                newPiece = ChessPieceType.BLACK_KNIGHT;
                break;
            case 'b':
                newPiece = ChessPieceType.BLACK_BISHOP;
                break;
            case 'q':
                newPiece = ChessPieceType.BLACK_QUEEN;
                break;
            case 'k':
                newPiece = ChessPieceType.BLACK_KING;
                break;
            }
            if (newPiece != null) {
                Preconditions.checkState(pieces.isEmpty(cell));
                pieces.pieceIds.set(cell, newPiece.getId());
                pieces.pieceIndexes.set(cell, pieces.pieceCount);
                pieces.pieceCount++;
            }
        }
    }

    /**
     * Returns false with no history. Otherwise the history is copied, because reset clears it,
     * then every move but the last is replayed through playMove, which also rebuilds castling
     * rights, repetition counts and pieceCells. The cost grows with the length of the game.
     */
    @Override
    public final boolean undoLastMove() {
        if (moveHistory.isEmpty()) {
            return false;
        }
        List<ChessPieceMove> oldMoves = new ArrayList<>(moveHistory);
        reset();
        oldMoves.remove(oldMoves.size() - 1);

        for (ChessPieceMove oldMove : oldMoves) {
            playMove(oldMove);
        }
        return true;
    }

    /**
     * Returns a cell only when exactly one cell has a legal move; with none, or with two or more,
     * it returns null, and the scan stops as soon as a second one is found.
     */
    @Override
    public final Cell getMovableCell() {
        Cell cell = null;
        for (Cell c : size) {
            if (canSelect(c)) {
                if (cell != null) {
                    cell = null;
                    break;
                }
                cell = c;
            }
        }
        return cell;
    }

    /**
     * Result of the pattern stage in isLegalMove, before the king-safety trial.
     */
    private enum ValidationStatus {
        VALIDATE,
        REJECT
    }
}
