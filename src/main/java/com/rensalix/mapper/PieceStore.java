/*
 * Operations that change pieces by id: take off, set a value, move to a coordinate, and remove.
 * Each returns an Animation.
 */
package com.rensalix.mapper;

import com.rensalix.animation.Animation;
import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

public interface PieceStore<TYPE extends GameVariant, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
	Animation takeOffPiece(int id);

	Animation setPiece(int id, TYPE value);

	Animation movePiece(int id, COORD coord);

	Animation removePiece(int id);
}
