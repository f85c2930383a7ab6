/*
 * Provides an Executor that runs tasks on the libGDX application thread by returning the single
 * MainThreadExecutor instance.
 */
package com.rensalix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class MainExecutorFactory implements Factory<Executor> {
  private final ExecutorModule module;

  @Override
  public final Executor get() {
    // getInstance returns one static final instance, so every get hands out the same executor.
    return Preconditions.checkNotNull(
            MainThreadExecutor.getInstance(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private MainExecutorFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Executor> create(ExecutorModule module) {
    return new MainExecutorFactory(module);
  }
}
