package com.rensalix.common;

/**
 * A registry of piece types.
 */
public interface PieceTypeRegistry<TYPE> {
}
