/*
 * Supplies AnalyticsKeys to the injection graph by building an AnalyticsKeysImpl from two fixed
 * service ids. The create method wraps a StoreModule, and get builds the value.
 */
package com.rensalix.di;

import com.rensalix.services.AnalyticsKeys;
import com.rensalix.services.ids.ServiceIds;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsKeysFactory implements Factory<AnalyticsKeys> {
  private final StoreModule module;

  @Override
  public final AnalyticsKeys get() {
    // Each call creates a new impl and new ids, so results from earlier calls are not shared with
    // later callers.
    return Preconditions.checkNotNull(
            new com.rensalix.services.AnalyticsKeysImpl(
                ServiceIds.of("PLACEHOLDER_ID_1"),
                ServiceIds.of("PLACEHOLDER_ID_2")),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private AnalyticsKeysFactory(StoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AnalyticsKeys> create(StoreModule module) {
    return new AnalyticsKeysFactory(module);
  }
}
