package com.rensalix.model;

/**
 * A kind of piece that has an image.
 */
public interface GameVariant {
}
