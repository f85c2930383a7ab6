/*
 * Extends piece storage with conversion between raw and typed board coordinates, access to a raw
 * board, and replacement of the whole state from a Board.
 */
package com.rensalix.mapper;

import com.rensalix.board.Board;
import com.rensalix.piece.GameVariant;
import com.rensalix.raw.RawBoard;
import com.rensalix.raw.RawCoordinate;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Maps between raw coordinates and board coordinates.
 */
public interface BoardMapper<TYPE extends GameVariant, COORD extends Coordinate, DIM extends DimensionType<COORD>>
		extends PieceStore<TYPE, COORD, DIM> {
	COORD toCoordinate(RawCoordinate raw);

	RawCoordinate toRawCoordinate(COORD pos);

	RawBoard getRawBoard();

	void setState(Board<TYPE, COORD, DIM> board);
}
