/*
 * Dependency-injection factory shared as one static instance; each get call returns a new, empty
 * NullRenderState.
 */
package com.rensalix.view;

import dagger.internal.Factory;

public final class NullRenderStateProvider implements
        Factory<NullRenderState> {

    private final static NullRenderStateProvider instance = new NullRenderStateProvider();

    @Override
    public final NullRenderState get() {
        return new NullRenderState();
    }

    public static Factory<NullRenderState> getProvider() {
        return instance;
    }
}
