package com.rensalix.module;

/**
 * The base of a game's module, bound to its piece type, move and render input types.
 */
public abstract class AbstractGameModule<TYPE, MOVE, RENDER> {
}
