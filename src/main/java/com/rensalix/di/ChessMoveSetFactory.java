/*
 * Supplies a LabelSet by returning the SideLabels object from its provider, so label consumers
 * depend on LabelSet and not on the chess-specific class.
 */
package com.rensalix.di;

import com.rensalix.common.LabelSet;
import com.rensalix.chess.label.SideLabels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChessMoveSetFactory implements Factory<LabelSet> {
  private final ChessGameModule module;

  private final Provider<SideLabels> provider;

  @Override
  public final LabelSet get() {
    // No cast, so SideLabels is a LabelSet subtype; the provider is called once per get, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessMoveSetFactory(
      ChessGameModule module, Provider<SideLabels> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<LabelSet> create(
      ChessGameModule module, Provider<SideLabels> provider) {
    return new ChessMoveSetFactory(module, provider);
  }
}
