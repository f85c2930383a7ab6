/*
 * Provides a LoggerFactory by taking the LoggerConfig from its provider, setting its level to
 * LogLevel.NONE and returning that same object.
 */
package com.rensalix.di;

import com.rensalix.logging.LogLevel;
import com.rensalix.logging.LoggerConfig;
import com.rensalix.logging.LoggerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggerFactoryFactory implements Factory<LoggerFactory> {
  private final ExecutorModule module;

  private final Provider<LoggerConfig> provider;

  @Override
  public final LoggerFactory get() {
    LoggerConfig config = provider.get();
    // This writes to the provider's own object, so if the provider caches, every holder of that
    // config sees the NONE level too.
    config.level = LogLevel.NONE;
    // The config itself is returned, which compiles only because LoggerConfig is a LoggerFactory
    // subtype.
    return Preconditions.checkNotNull(
            config, "Cannot return null from a non-@Nullable @Provides method");
  }

  private LoggerFactoryFactory(ExecutorModule module, Provider<LoggerConfig> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<LoggerFactory> create(
      ExecutorModule module, Provider<LoggerConfig> provider) {
    return new LoggerFactoryFactory(module, provider);
  }
}
