/*
 * Provides an ExecutorService backed by a cached thread pool, through a factory obtained only by
 * create.
 */
package com.rensalix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorServiceFactory implements
    Factory<ExecutorService> {
  private final ExecutorModule module;

  @Override
  public final ExecutorService get() {
    // Each get makes a separate cached pool that creates threads on demand and reuses idle ones,
    // so callers that need one pool must share one result.
    return Preconditions.checkNotNull(
            Executors.newCachedThreadPool(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ExecutorServiceFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ExecutorService> create(ExecutorModule module) {
    return new ExecutorServiceFactory(module);
  }
}
