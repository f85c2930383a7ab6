/*
 * On a REFRESH_VIEW state event from the bus, removes every hint image from the board, so the next
 * showHints call, which adds hints only when none are listed, can add new ones.
 */
package com.rensalix.view;

import com.rensalix.events.BaseEvent;
import com.rensalix.events.EventListener;
import com.rensalix.events.GameState;
import com.rensalix.events.ViewEventType;

/**
 * When a hint refresh event is raised, clear up existing hints.
 */
final class HintRefreshListener implements EventListener {

    private final PieceHintView view;

    @Override
    public void onEvent(BaseEvent event) {
        if (((GameState) event).getType() ==
                ViewEventType.REFRESH_VIEW) {
            view.clearHints();
        }
    }

    HintRefreshListener(PieceHintView view) {
        this.view = view;
    }
}
