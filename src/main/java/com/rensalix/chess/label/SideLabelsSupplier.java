/*
 * Dagger factory for SideLabels. The factory itself is one shared instance, yet every get()
 * returns a new SideLabels.
 */
package com.rensalix.chess.label;

import dagger.internal.Factory;

public final class SideLabelsSupplier implements Factory<SideLabels> {
    private final static SideLabelsSupplier INSTANCE = new SideLabelsSupplier();

    @Override
    public final SideLabels get() {
        return new SideLabels();
    }

    public static Factory<SideLabels> getInstance() {
        return INSTANCE;
    }
}
