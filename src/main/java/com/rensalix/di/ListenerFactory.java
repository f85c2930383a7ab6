/*
 * Provides a Listener as a new ListenerImpl on each get, through a factory that only create
 * builds.
 */
package com.rensalix.di;

import com.rensalix.listeners.Listener;
import com.rensalix.listeners.ListenerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory<Listener> {
  private final ExecutorModule module;

  @Override
  public final Listener get() {
    // No instance is reused here, so consumers that must share one listener need a caching
    // provider.
    return Preconditions.checkNotNull(
            new ListenerImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ListenerFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Listener> create(ExecutorModule module) {
    return new ListenerFactory(module);
  }
}
