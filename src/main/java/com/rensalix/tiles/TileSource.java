package com.rensalix.tiles;

/**
 * A source of board tiles.
 */
public interface TileSource<C> {
}
