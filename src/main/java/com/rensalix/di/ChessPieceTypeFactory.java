/*
 * Supplies the registry of chess piece types by returning the instance from
 * SingletonSupplier.getInstance, cast to PieceTypeRegistry of ChessPieceType.
 */
package com.rensalix.di;

import com.rensalix.common.PieceTypeRegistry;
import com.rensalix.serializable.chess.models.ChessPieceType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChessPieceTypeFactory
    implements Factory<PieceTypeRegistry<ChessPieceType>> {
  private final ChessGameModule module;

  @Override
  public final PieceTypeRegistry<ChessPieceType> get() {
    // This factory does not call new: repeated gets return whatever getInstance gives, so any
    // sharing follows SingletonSupplier.
    return (PieceTypeRegistry<ChessPieceType>)
        Preconditions.checkNotNull(
            SingletonSupplier.getInstance(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChessPieceTypeFactory(ChessGameModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<PieceTypeRegistry<ChessPieceType>> create(
      ChessGameModule module) {
    return new ChessPieceTypeFactory(module);
  }
}
