package com.rensalix.module;

/**
 * The module of a game over piece types, moves and their render input.
 */
public abstract class AbstractGameModule<TYPE, MOVE, RENDER> {
}
