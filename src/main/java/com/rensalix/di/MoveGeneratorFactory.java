/*
 * Supplies a RenderMarker by returning the NullRenderState object from its provider, so consumers
 * of RenderMarker receive that state; nothing is created here.
 */
package com.rensalix.di;

import com.rensalix.view.NullRenderState;
import com.rensalix.view.RenderMarker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoveGeneratorFactory implements Factory<RenderMarker> {
  private final ChessGameModule module;

  private final Provider<NullRenderState> provider;

  @Override
  public final RenderMarker get() {
    // No cast, so NullRenderState is a RenderMarker subtype; the provider is called once per get,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MoveGeneratorFactory(
      ChessGameModule module, Provider<NullRenderState> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<RenderMarker> create(
      ChessGameModule module, Provider<NullRenderState> provider) {
    return new MoveGeneratorFactory(module, provider);
  }
}
