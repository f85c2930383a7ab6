/*
 * Provides a ScheduledExecutorService with a core pool of one thread, a new service on each get.
 */
package com.rensalix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements
    Factory<ScheduledExecutorService> {
  private final ExecutorModule module;

  @Override
  public final ScheduledExecutorService get() {
    // With one core thread, tasks on one service run one after another, so a long task delays
    // later ones; separate gets give separate services.
    return Preconditions.checkNotNull(
            Executors.newScheduledThreadPool(1),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ScheduledExecutorFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ScheduledExecutorService> create(
      ExecutorModule module) {
    return new ScheduledExecutorFactory(module);
  }
}
