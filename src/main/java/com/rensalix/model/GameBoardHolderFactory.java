/*
 * Builds GameBoardHolder instances for dependency injection, wrapping the GameModel the injected
 * provider yields; create is the only way to get a factory, since the constructor is private.
 */
package com.rensalix.model;

import com.rensalix.piece.GameVariant;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameBoardHolderFactory<TYPE extends GameVariant,
        COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> implements
        Factory<GameBoardHolder<TYPE, COORD, DIM, MOVE>> {

    private final Provider<GameModel<TYPE, COORD, DIM, MOVE>> provider;

    @Override
    public final GameBoardHolder<TYPE, COORD, DIM, MOVE> get() {
        // Each call asks the provider again and returns a fresh holder, so holders share a model
        // only if the provider returns the same one.
        return new GameBoardHolder<>(provider.get());
    }

    private GameBoardHolderFactory(Provider<GameModel<TYPE, COORD, DIM, MOVE>>
            provider) {
        // Checked only when the JVM runs with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static <TYPE extends GameVariant,
            COORD extends Coordinate, DIM extends DimensionType<COORD>,
            MOVE extends PieceMove> Factory<GameBoardHolder<TYPE, COORD, DIM,
                                                   MOVE>>
    create(Provider<GameModel<TYPE, COORD, DIM, MOVE>> provider) {
        return new GameBoardHolderFactory<>(provider);
    }

}
