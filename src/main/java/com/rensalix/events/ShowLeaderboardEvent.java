/*
 * Carries the id of the requested leaderboard in an event of type SHOW_LEADERBOARD.
 */
package com.rensalix.events;

/**
 * A leaderboard was asked for.
 */
public final class ShowLeaderboardEvent extends GameState {
    public final String leaderboardId;

    public ShowLeaderboardEvent(String leaderboardId) {
        super(ViewEventType.SHOW_LEADERBOARD);
        this.leaderboardId = leaderboardId;
    }
}
