/*
 * Supplies default two-player board game settings: a one-player game with the first side, medium
 * AI difficulty and the TIME_10 time constraint.
 */
package com.rensalix.di;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameSettingsFactory
    implements Factory<TwoPlayerBoardGameSettings> {
  private final ChessGameModule module;

  @Override
  public final TwoPlayerBoardGameSettings get() {
    // onePlayer is called on each get, so whether settings are shared depends on that method;
    // changing these arguments changes the defaults for every consumer.
    return Preconditions.checkNotNull(
            TwoPlayerBoardGameSettings.onePlayer(
                GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_10),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private GameSettingsFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<TwoPlayerBoardGameSettings> create(
      ChessGameModule module) {
    return new GameSettingsFactory(module);
  }
}
