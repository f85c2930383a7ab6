/*
 * Exposes the LogSink from its provider as the type d.a_2, adding only a null check; create pairs
 * the executor module with that provider.
 */
package com.rensalix.di;

import com.rensalix.analytics.LogSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogSinkFactory implements Factory<d.a_2> {
  private final ExecutorModule module;

  private final Provider<LogSink> provider;

  @Override
  public final d.a_2 get() {
    // No cast, so LogSink is assignable to d.a_2; a null from the provider throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private LogSinkFactory(ExecutorModule module, Provider<LogSink> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<d.a_2> create(
      ExecutorModule module, Provider<LogSink> provider) {
    return new LogSinkFactory(module, provider);
  }
}
