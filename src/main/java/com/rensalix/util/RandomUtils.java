package com.rensalix.util;

import java.util.List;
import java.util.Random;

/**
 * Random utils
 */
public final class RandomUtils {

    /**
     * One Random per thread, so threads never share a generator.
     */
    private static final ThreadLocal<Random> threadRandom = new ThreadLocal<Random>() {
        @Override
        protected final Random initialValue() {
            return new Random();
        }
    };

    /**
     * With a given 1-100 percentage, return if it should be executed.
     *
     * @param percentage must be between 1-100, <b>inclusively</b>.
     */
    public static boolean chance(int percentage) {
        // nextInt(100) + 1 ranges over 1 to 100, so 25 returns true about 25 times in 100.
        return threadRandom.get().nextInt(100) + 1 <=
                percentage;
    }

    /**
     * Randomly pick an E from a non-empty list.
     */
    public static <E> E randomItem(List<E> list) {
        // An empty list makes nextInt throw.
        return list.get(threadRandom.get().nextInt(list.size()));
    }
}
