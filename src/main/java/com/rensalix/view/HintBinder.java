/*
 * Binds a published board view to PieceHintView: marks it initialized, stores the board group that
 * hint images are added to, places existing hints, and places them again after each later layout.
 */
package com.rensalix.view;

import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.callback.Callback;

final class HintBinder implements Callback {


    private final PieceHintView view;

    @Override
    public final void accept(Object o) {
        @SuppressWarnings("unchecked")
        BoardView<ChessPieceType, Cell, Dimension> boardView = (BoardView<ChessPieceType, Cell, Dimension>) o;

        // Must precede refreshHints, which throws IllegalStateException while initialized is
        // false.
        if (!view.initialized) {
            view.initialized = true;
        }

        view.boardGroup = (BoardGroup<?>) boardView;
        view.refreshHints();

        boardView.addLayoutListener(
                () -> {
                    view.refreshHints();
                }
        );
    }

    HintBinder(PieceHintView view) {
        this.view = view;
    }
}
