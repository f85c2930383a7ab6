package com.rensalix.supply;

import com.rensalix.common.PieceTypeRegistry;

/**
 * Supplies values; it is a registry of piece types.
 */
@SuppressWarnings("rawtypes")
public interface ValueSupplier extends PieceTypeRegistry {
}
