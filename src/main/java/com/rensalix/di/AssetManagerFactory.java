/*
 * Provides a libGDX AssetManager through the ExecutorModule. Because the constructor is private,
 * create is the only way to obtain the factory.
 */
package com.rensalix.di;

import com.badlogic.gdx.assets.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final ExecutorModule module;

  @Override
  public final AssetManager get() {
    // Each get makes a new manager, so repeated calls do not share loaded assets.
    return Preconditions.checkNotNull(
            new AssetManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private AssetManagerFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AssetManager> create(ExecutorModule module) {
    return new AssetManagerFactory(module);
  }
}
