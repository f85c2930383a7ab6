package com.rensalix.events;

/**
 * A score was submitted under a key.
 */
public final class ScoreSubmittedEvent extends GameState {
    public final String key;
    public final long score;

    public ScoreSubmittedEvent(String key, long score) {
        super(ViewEventType.SCORE_SUBMITTED);
        this.key = key;
        this.score = score;
    }
}
