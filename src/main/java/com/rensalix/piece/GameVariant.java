package com.rensalix.piece;

/**
 * A kind of piece of a game.
 */
public interface GameVariant {
}
