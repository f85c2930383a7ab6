/*
 * Listens on the event bus and, on a REFRESH_VIEW state event, clears all three move highlights
 * and rebuilds them from the current rules and move history.
 */
package com.rensalix.view;

import com.rensalix.events.BaseEvent;
import com.rensalix.events.EventListener;
import com.rensalix.events.GameState;
import com.rensalix.events.ViewEventType;

/**
 * When a highlight refresh event is raised, clear up existing highlights.
 */
final class HighlightRefreshListener implements EventListener {
    private final MoveHighlightView view;

    @Override
    public void onEvent(BaseEvent event) {
        // Every event delivered here must be a GameState, or this cast throws ClassCastException.
        if (((GameState) event).getType() ==
                ViewEventType.REFRESH_VIEW) {
            view.checkedHighlight.clear();
            view.lastMoveToHighlight.clear();
            view.lastMoveFromHighlight.clear();
            view.updateHighlights();
        }
    }

    HighlightRefreshListener(MoveHighlightView view) {
        this.view = view;
    }
}
