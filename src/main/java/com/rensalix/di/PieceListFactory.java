/*
 * Builds a BoardController by taking BoardControllerDeps from its provider and passing the value
 * of the deps' source to a new BoardControllerImpl.
 */
package com.rensalix.di;

import com.rensalix.controller.BoardController;
import com.rensalix.controller.BoardControllerDeps;
import com.rensalix.controller.BoardControllerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PieceListFactory implements Factory<BoardController> {
  private final ChessGameModule module;

  private final Provider<BoardControllerDeps> provider;

  @Override
  public final BoardController get() {
    // Deps are fetched on every get, and source.get() is read right after, so each controller gets
    // the source's value as it stands when that controller is created.
    BoardControllerDeps deps = provider.get();
    return Preconditions.checkNotNull(
            new BoardControllerImpl(deps.source.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private PieceListFactory(
      ChessGameModule module, Provider<BoardControllerDeps> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<BoardController> create(
      ChessGameModule module, Provider<BoardControllerDeps> provider) {
    return new PieceListFactory(module, provider);
  }
}
