/*
 * Provides a Clock by returning the object held in SystemClock.INSTANCE, through a factory that
 * only create builds.
 */
package com.rensalix.di;

import com.rensalix.time.Clock;
import com.rensalix.time.SystemClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessPlayerFactory implements Factory<Clock> {
  private final ChessGameModule module;

  @Override
  public final Clock get() {
    // If INSTANCE is null when get runs, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
            SystemClock.INSTANCE, "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessPlayerFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Clock> create(ChessGameModule module) {
    return new ChessPlayerFactory(module);
  }
}
