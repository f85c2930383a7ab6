/*
 * One shared ValueSupplier behind a private constructor; it adds no members beyond getInstance().
 */
package com.rensalix.di;

import com.rensalix.supply.ValueSupplier;

final class SingletonSupplier implements ValueSupplier {
    private final static SingletonSupplier INSTANCE = new SingletonSupplier();

    private SingletonSupplier() {}

    public static ValueSupplier getInstance() {
        return INSTANCE;
    }
}
