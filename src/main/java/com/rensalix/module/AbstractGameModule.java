package com.rensalix.module;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.view.RenderInput;

/**
 * The module of a game's object graph, by its piece types, moves and render input. Like a Dagger
 * module instance, it is what the graph's factories are created with.
 */
public abstract class AbstractGameModule<TYPE extends GameVariant, MOVE extends PieceMove,
        RENDER extends RenderInput> {
}
