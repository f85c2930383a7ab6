/*
 * Each create() call returns a new Random with its default seed.
 */
package com.rensalix.random;

import java.util.Random;

/**
 * Creates random number generators.
 */
public final class Randoms {
    private Randoms() {}

    public static Random create() {
        return new Random();
    }
}
