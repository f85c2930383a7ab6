/*
 * Provides an EventBus of Event as a new EventBusImpl on each get, cast to the generic type.
 */
package com.rensalix.di;

import com.rensalix.events.Event;
import com.rensalix.events.EventBus;
import com.rensalix.events.EventBusImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObserverFactory implements Factory<EventBus<Event>> {
  private final ExecutorModule module;

  @Override
  public final EventBus<Event> get() {
    // Each call builds a separate bus, so publishers and subscribers meet only if they receive the
    // same result through a caching provider.
    return (EventBus<Event>)
        Preconditions.checkNotNull(
            new EventBusImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ObserverFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<EventBus<Event>> create(ExecutorModule module) {
    return new ObserverFactory(module);
  }
}
