/*
 * Binds a published board view to MoveHighlightView: marks it initialized, stores the board,
 * places the highlights, and places them again after each later layout.
 */
package com.rensalix.view;

import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.callback.Callback;

final class HighlightBinder implements Callback {

    private final MoveHighlightView view;

    @Override
    public final void accept(Object o) {

        @SuppressWarnings("unchecked")
        BoardView<ChessPieceType, Cell, Dimension> boardView =
                (BoardView<ChessPieceType, Cell, Dimension>) o;

        // Must happen before refreshHighlights below, whose state check throws while initialized
        // is false.
        if (!view.initialized) {
            view.initialized = true;
        }

        view.board = (BoardGroup<?>) boardView;
        view.refreshHighlights();

        // Each later layout pass of this board calls refreshHighlights again.
        boardView.addLayoutListener(
                () -> {
                    view.refreshHighlights();
                }
        );
    }

    HighlightBinder(MoveHighlightView view) {
        this.view = view;
    }
}
