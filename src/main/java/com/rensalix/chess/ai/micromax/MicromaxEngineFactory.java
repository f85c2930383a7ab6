/*
 * Dagger-style factory that produces a new MicromaxEngineDependencies on each get(). It never
 * calls its providers; it hands the same three provider objects to each new holder, so the values
 * are resolved only when the holder's fields are used.
 */
package com.rensalix.chess.ai.micromax;

import com.rensalix.ai.time.TimeBudget;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.logging.LoggerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MicromaxEngineFactory implements Factory<MicromaxEngineDependencies> {
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<TimeBudget> timeBudgetProvider;

  private final Provider<ChessBoard> rulesProvider;

  @Override
  public final MicromaxEngineDependencies get() {
    return new MicromaxEngineDependencies(
        loggerFactoryProvider, timeBudgetProvider, rulesProvider);
  }

  private MicromaxEngineFactory(
      Provider<LoggerFactory> loggerFactory,
      Provider<TimeBudget> timeBudget,
      Provider<ChessBoard> rules) {
    // These null checks run only with assertions enabled; without them a null provider would be
    // stored and passed on unnoticed.
    assert loggerFactory != null;
    this.loggerFactoryProvider = loggerFactory;
    assert timeBudget != null;
    this.timeBudgetProvider = timeBudget;
    assert rules != null;
    this.rulesProvider = rules;
  }

  public static Factory<MicromaxEngineDependencies> create(
      Provider<LoggerFactory> loggerFactory,
      Provider<TimeBudget> timeBudget,
      Provider<ChessBoard> rules) {
    return new MicromaxEngineFactory(loggerFactory, timeBudget, rules);
  }
}
