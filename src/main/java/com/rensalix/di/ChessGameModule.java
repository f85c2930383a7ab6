/*
 * Chess version of the shared game module, typed by chess piece types, chess moves and
 * MoveRenderInput; it declares no members of its own.
 */
package com.rensalix.di;

import com.rensalix.module.AbstractGameModule;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.view.MoveRenderInput;

public final class ChessGameModule extends AbstractGameModule<ChessPieceType, ChessPieceMove, MoveRenderInput> {}
