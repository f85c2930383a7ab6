/*
 * Supplies a ChessState by returning the BoardLayout that its provider yields, so the layout
 * object serves as the state; no new instance is made here.
 */
package com.rensalix.di;

import com.rensalix.chess.layout.BoardLayout;
import com.rensalix.gamestate.ChessState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChessStateFactory implements Factory<ChessState> {
  private final ChessGameModule module;

  private final Provider<BoardLayout> provider;

  @Override
  public final ChessState get() {
    // No cast, so BoardLayout is a ChessState subtype; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessStateFactory(
      ChessGameModule module, Provider<BoardLayout> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ChessState> create(
      ChessGameModule module, Provider<BoardLayout> provider) {
    return new ChessStateFactory(module, provider);
  }
}
