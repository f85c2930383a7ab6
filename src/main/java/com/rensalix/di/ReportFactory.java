/*
 * Exposes the ReportSink from its provider as the type d.d_2 with only a null check; create pairs
 * it with the executor module.
 */
package com.rensalix.di;

import com.rensalix.analytics.ReportSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportFactory implements Factory<d.d_2> {
  private final ExecutorModule module;

  private final Provider<ReportSink> provider;

  @Override
  public final d.d_2 get() {
    // No cast, so ReportSink is assignable to d.d_2; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ReportFactory(ExecutorModule module, Provider<ReportSink> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<d.d_2> create(
      ExecutorModule module, Provider<ReportSink> provider) {
    return new ReportFactory(module, provider);
  }
}
