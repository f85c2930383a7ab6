/*
 * Provides the StoreType constant GOOGLE_PLAY through a factory that create builds from a
 * StoreModule.
 */
package com.rensalix.di;

import com.rensalix.store.StoreType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreTypeFactory implements Factory<StoreType> {
  private final StoreModule module;

  @Override
  public final StoreType get() {
    // The constant is read on each get, so changing it here changes the store type for every
    // consumer.
    return Preconditions.checkNotNull(StoreType.GOOGLE_PLAY, "Cannot return null from a non-@Nullable @Provides method");
  }

  private StoreTypeFactory(StoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<StoreType> create(StoreModule module) {
    return new StoreTypeFactory(module);
  }
}
