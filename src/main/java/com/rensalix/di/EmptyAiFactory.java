/*
 * Creates a new EmptyAi on each get for the chess module; the private constructor leaves create as
 * the only way to obtain the factory.
 */
package com.rensalix.di;

import com.rensalix.ai.basic.EmptyAi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyAiFactory implements Factory<EmptyAi> {
  private final ChessGameModule module;

  @Override
  public final EmptyAi get() {
    return Preconditions.checkNotNull(
            new EmptyAi(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private EmptyAiFactory(ChessGameModule module) {
    // Enforced only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  public static Factory<EmptyAi> create(ChessGameModule module) {
    return new EmptyAiFactory(module);
  }
}
