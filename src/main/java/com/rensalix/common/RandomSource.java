package com.rensalix.common;

import java.util.Random;

/**
 * The source of randomness of the game.
 */
public final class RandomSource {
    public final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }
}
