package com.rensalix.module;

/**
 * The base of a game's module: the piece type TYPE, the move MOVE and the render input RENDER it
 * binds the graph to.
 */
public abstract class AbstractGameModule<TYPE, MOVE, RENDER> {
}
