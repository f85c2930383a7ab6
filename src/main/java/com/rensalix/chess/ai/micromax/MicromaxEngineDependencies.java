/*
 * Holder for the three providers a Micromax move engine needs: logger factory, time budget and
 * chess board. It keeps the providers themselves, so their values are fetched only when a caller
 * invokes get() on them.
 */
package com.rensalix.chess.ai.micromax;

import com.rensalix.ai.time.TimeBudget;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.logging.LoggerFactory;

import javax.inject.Provider;

public final class MicromaxEngineDependencies {
  public final Provider<LoggerFactory> loggerFactoryProvider;

  public final Provider<TimeBudget> timeBudgetProvider;

  public final Provider<ChessBoard> rulesProvider;

  public MicromaxEngineDependencies(
      Provider<LoggerFactory> loggerFactory,
      Provider<TimeBudget> timeBudget,
      Provider<ChessBoard> rules) {
    this.loggerFactoryProvider = loggerFactory;
    this.timeBudgetProvider = timeBudget;
    this.rulesProvider = rules;
  }
}
