/*
 * Builds a BackButtonHandler around the BoardState taken from the given provider, asking the
 * provider once per get.
 */
package com.rensalix.di;

import com.rensalix.core.BoardState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackButtonHandlerFactory implements Factory<BackButtonHandler> {
  private final Provider<BoardState> provider;

  @Override
  public final BackButtonHandler get() {
    // Every get makes a new handler, but handlers share the provider's BoardState if that provider
    // caches.
    return new BackButtonHandler(provider.get());
  }

  private BackButtonHandlerFactory(Provider<BoardState> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<BackButtonHandler> create(Provider<BoardState> provider) {
    return new BackButtonHandlerFactory(provider);
  }
}
