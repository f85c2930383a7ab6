package com.rensalix.chess.game;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.rensalix.board.Board;
import com.rensalix.board.change.BoardChange;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.game.BaseGame;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.model.GameModel;
import com.rensalix.piece.GameVariant;
import com.rensalix.piece.PieceChange;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.view.MoveRenderInput;
import com.rensalix.view.RenderInput;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Turns each move into a per-piece diff of the board for rendering.
 */
public final class ChessGame extends BaseGame<ChessPieceMove> {
	private final ChessBoard board;

	@Override
	public final GameModel getBoard() {
		return this.board;
	}

	@Override
	protected final RenderInput applyMove(final PieceMove move) {
		// The board is copied before makeMove, so the diff has a pre-move snapshot to compare
		// against.
		// save a copy of the current board state
		final Board oldBoard = this.board.getPieces().copy();

		// apply the move into the board
		this.board.makeMove(move);

		// get the board state after the move is applied
		final Board newBoard = this.board.getPieces();
		
		// Both boards are walked with this one dimension, so they must have equal dimensions.
		final DimensionType dims = oldBoard.getDimension();
		
		Preconditions.checkState(Objects.equal(dims, newBoard.getDimension()));

		// positions and values of the pieces before the move
		final Map<Integer, Coordinate> oldCoordById = Maps.newHashMap();
		final Map<Integer, Integer> oldValueById = Maps.newHashMap();

		// store the pieces in the old board
		for (final Coordinate coord : (DimensionType<Coordinate>) dims) {
			// An id of -1 marks an empty square. If an id appeared twice, the last coordinate seen
			// would win.
			final int pieceId = oldBoard.getPieceId(coord);
			if (pieceId != -1) {
				oldCoordById.put(pieceId, coord);
				oldValueById.put(pieceId, oldBoard.getValue(coord));
			}
		}

		// A piece can be listed in both moved and changed when its square and value both differ.
		final ImmutableList.Builder<PieceChange> added = ImmutableList.builder();
		final ImmutableList.Builder<PieceChange> moved = ImmutableList.builder();
		final ImmutableList.Builder<Integer> removed = ImmutableList.builder();
		final ImmutableList.Builder<PieceChange> changed = ImmutableList.builder();
		// ids of the pieces still on the board
		final Set<Integer> remainingIds = new HashSet<Integer>();

		// compare old and new board
		for (final Coordinate coord : (DimensionType<Coordinate>) dims) {
			// Every id found here goes into remainingIds; old ids missing from it are reported
			// as removed.
			final int newPieceId = newBoard.getPieceId(coord);
			if (newPieceId != -1) {
				final GameVariant newPiece = newBoard.getPiece(coord);
				final PieceChange change = new PieceChange<>(coord, newPiece, newPieceId);
				remainingIds.add(newPieceId);

				// a piece without an old position was added by the move
				final Coordinate oldCoord = oldCoordById.get(newPieceId);
				// An id with no pre-move position is a newly added piece.
				if (oldCoord == null) {
					added.add(change);
				} else {// if the oldCoord of this piece exist
					if (!Objects.equal(oldCoord, coord)) {
						moved.add(change);
					}
					// A value change is detected only for pieces that existed before the move.
					if (oldValueById.get(newPieceId) != newBoard.getValue(coord)) {
						changed.add(change);
					}
				}
			}
		}

		// Removal is judged by id, not by square, so a piece that moved is not counted as removed.
		for (final int id : oldCoordById.keySet()) {
			if (!remainingIds.contains(id)) {
				removed.add(id);
			}
		}

		return new MoveRenderInput(
		new BoardChange<>(added.build(), moved.build(), removed.build(), changed.build()));
	}

	public ChessGame(final LoggerFactory loggerFactory, final ChessBoard chessBoard) {
		super(loggerFactory, chessBoard);
		this.board = chessBoard;
	}
}
