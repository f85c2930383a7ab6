package com.rensalix.events;

import com.rensalix.result.BoardRenderer;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * A game between two players ended, with its result and the settings it was played with.
 */
public final class TwoPlayerGameEndedEvent extends GameState {
    public final BoardRenderer renderer;
    public final TwoPlayerBoardGameSettings settings;

    public TwoPlayerGameEndedEvent(BoardRenderer renderer, TwoPlayerBoardGameSettings settings) {
        super(ViewEventType.TWO_PLAYER_GAME_ENDED);
        this.renderer = renderer;
        this.settings = settings;
    }
}
