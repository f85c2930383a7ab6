/*
 * Provides a MoveRenderer of MoveRenderInput by returning the MoveHighlightView from its provider,
 * so the highlight view is the renderer that consumers receive.
 */
package com.rensalix.di;

import com.rensalix.view.MoveHighlightView;
import com.rensalix.view.MoveRenderInput;
import com.rensalix.view.MoveRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoveNodeFactory
    implements Factory<MoveRenderer<MoveRenderInput>> {
  private final ChessGameModule module;

  /**
   * Called once per get; whether views are shared between consumers depends on how this provider
   * is scoped.
   */
  private final Provider<MoveHighlightView> provider;

  @Override
  public final MoveRenderer<MoveRenderInput> get() {
    // No cast, so MoveHighlightView implements that exact MoveRenderer type.
    return Preconditions.checkNotNull(
            provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MoveNodeFactory(
      ChessGameModule module, Provider<MoveHighlightView> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<MoveRenderer<MoveRenderInput>> create(
      ChessGameModule module, Provider<MoveHighlightView> provider) {
    return new MoveNodeFactory(module, provider);
  }
}
