/*
 * Provides a RandomSource that wraps a generator from Randoms.create, one new source on each get.
 */
package com.rensalix.di;

import com.rensalix.common.RandomSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RandomFactory implements Factory<RandomSource> {
  private final ChessGameModule module;

  @Override
  public final RandomSource get() {
    // Each get wraps whatever Randoms.create returns in a new RandomSource, so whether generators
    // are shared depends on that call.
    return Preconditions.checkNotNull(
            new com.rensalix.common.RandomSource(com.rensalix.random.Randoms.create()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private RandomFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RandomSource> create(ChessGameModule module) {
    return new RandomFactory(module);
  }
}
