package com.rensalix.tiles;

/**
 * A source of board tiles.
 */
public final class DefaultTileSource<C> implements TileSource<C> {
}
