/*
 * Turns game and UI events into analytics calls on an AnalyticsLogger. onEvent casts each event to
 * GameState and uses the lowercased string form of its type as the event name. Types in the two
 * fixed sets are logged by that name alone, under "game_events" or "ui_events". A switch handles
 * the types that need data from their concrete event class. The injected logger is the only state,
 * so calls need no particular order.
 */
package com.rensalix.analytics;

import com.google.common.collect.ImmutableSet;
import com.rensalix.result.BoardRenderer;
import com.rensalix.events.BaseEvent;
import com.rensalix.events.EventListener;
import com.rensalix.events.GameExceptionEvent;
import com.rensalix.events.GameState;
import com.rensalix.events.NewOnlineGameEvent;
import com.rensalix.events.ScoreSubmittedEvent;
import com.rensalix.events.ShowLeaderboardEvent;
import com.rensalix.events.TwoPlayerGameEndedEvent;
import com.rensalix.events.ViewEventType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.Set;

final public class GameEventTracker implements EventListener {
    // Logged as-is under the game events category
    private static final Set<ViewEventType> GAME_STATE_EVENTS =
            ImmutableSet.<ViewEventType>builder()
                    .add(ViewEventType.NEW_GAME)
                    .add(ViewEventType.GAME_SAVED)
                    .add(ViewEventType.GAME_LOADED)
                    .add(ViewEventType.ONLINE_GAME_LOADED)
                    .add(ViewEventType.GAME_LOADED_FAILURE)
                    .add(ViewEventType.ONLINE_GAME_LOADED_FAILURE)
                    .add(ViewEventType.ONLINE_GAME_TURN_RECEIVED)
                    .add(ViewEventType.ONLINE_GAME_TURN_RECEIVED_FAILURE)
                    .add(ViewEventType.ONLINE_GAME_TURN_RECEIVED_INVALID)
                    .add(ViewEventType.GAME_SERVICES_SIGNED_IN)
                    .add(ViewEventType.SURRENDER_SUCCEEDED)
                    .add(ViewEventType.SURRENDER_FAILED)
                    .build();

    // Logged as-is under the UI events category
    private static final Set<ViewEventType> UI_EVENTS =
            ImmutableSet.<ViewEventType>builder()
                    .add(ViewEventType.QUICK_MATCH_CLICK)
                    .add(ViewEventType.RATE_CLICK)
                    .add(ViewEventType.MORE_APPS_CLICK)
                    .add(ViewEventType.UNDO_CLICK)
                    .add(ViewEventType.REMATCH_CLICK)
                    .add(ViewEventType.PLAYER_INDICATOR_CLICKED)
                    .build();

    /**
     * Used by both send helpers and by every switch case; each category passed to it is one of the
     * two fixed literals.
     */
    private final AnalyticsLogger logger;

    public GameEventTracker(AnalyticsLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onEvent(final BaseEvent baseEvent) {
        // Precondition: every event delivered here must be a GameState, or this cast throws
        // ClassCastException before anything is logged.
        GameState event = (GameState) baseEvent;
        // For example, a type whose toString is NEW_GAME gives the name new_game. The same string
        // is the full action for set members and the prefix in some switch cases.
        String eventName = event.getType().toString().toLowerCase();

        // The set lookups run first, so a listed type never reaches the switch. A type in neither
        // set and with no case below is dropped without logging anything.
        if (GAME_STATE_EVENTS.contains(event.getType())) {
            sendGameEvent(eventName);
        } else if (UI_EVENTS.contains(event.getType())) {
            sendUiEvent(eventName);
        } else {
            switch (event.getType()) {
                case NEW_ONLINE_GAME:
                    // Logs the plain event first and then one more event that records whether
                    // auto-matching was asked for, so each new online game sends two hits.
                    sendGameEvent(eventName);
                    int autoMatchCount = ((NewOnlineGameEvent) event).autoMatchCount;

                    // A count of zero or less counts as no auto-matching; a count of 2 logs
                    // new_online_game_with_auto_matching with value 2.
                    if (autoMatchCount > 0) {
                        logger.logEventWithValue("game_events", "new_online_game_with_auto_matching", autoMatchCount);
                    } else {
                        logger.logEvent("game_events", "new_online_game_without_auto_matching");
                    }

                    break;

                case SCORE_SUBMITTED:
                    ScoreSubmittedEvent scoreEvent = (ScoreSubmittedEvent) event;
                    // The key is appended to the name, giving one action per key. With eventName
                    // score_submitted, key k and score 150, this logs score_submitted_k with value
                    // 150.
                    logger.logEventWithValue("game_events", eventName + '_' + scoreEvent.key, scoreEvent.score);
                    break;

                case GAME_EXCEPTION:
                    GameExceptionEvent exceptionEvent = (GameExceptionEvent) event;
                    // Exceptions go through logException rather than the named-event path, so
                    // eventName is not used in this case.
                    logger.logException(exceptionEvent.tag, exceptionEvent.exception);
                    break;

                case TWO_PLAYER_GAME_ENDED:
                    TwoPlayerGameEndedEvent gameEndedEvent = (TwoPlayerGameEndedEvent) event;
                    BoardRenderer renderer = gameEndedEvent.renderer;
                    // Nothing is logged unless the renderer reports the game as over; returning
                    // here also skips the break below.
                    if (!renderer.isGameOver()) {
                        return;
                    }

                    TwoPlayerBoardGameSettings settings = gameEndedEvent.settings;
                    GameSide winner = renderer.winner;
                    GameSettingsType gameSettingsType = settings.getType();
                    String gameType;

                    // A missing winner means the game ended in a draw
                    if (winner != null) {
                        GameSide loser = winner.opponent();
                        // The win and loss labels carry the difficulty only when one side is human
                        // and the other is AI. For example, a human winner over an AI at
                        // difficulty X logs won_AI_X.
                        if (settings.isHuman(winner) && settings.isAI(loser)) {
                            gameType = "won_AI_" + settings.getDifficulty();
                        } else if (settings.isAI(winner) && settings.isHuman(loser)) {
                            gameType = "lost_to_AI_" + settings.getDifficulty();
                        } else if (gameSettingsType == GameSettingsType.TWO_PLAYER) {
                            gameType = "finish_two_player_game";
                        } else {
                            gameType = "finish_online_game";
                        }
                    } else {
                        // Draws are split by settings type only, so a draw in a ONE_PLAYER game
                        // gets the difficulty appended, such as draw_AI_X.
                        if (gameSettingsType == GameSettingsType.ONE_PLAYER) {
                            gameType = "draw_AI_" + settings.getDifficulty();
                        } else if (gameSettingsType == GameSettingsType.TWO_PLAYER) {
                            gameType = "draw_two_player_game";
                        } else {
                            gameType = "draw_online_game";
                        }
                    }

                    // Logged without eventName, so the type name of this event never appears as an
                    // action itself.
                    logger.logEvent("game_events", gameType);
                    break;

                case SHOW_LEADERBOARD:
                    ShowLeaderboardEvent showLeaderboardEvent = (ShowLeaderboardEvent) event;
                    // The leaderboard id is appended so each leaderboard gets its own UI action.
                    // With eventName show_leaderboard and id 3, this gives show_leaderboard_3.
                    sendUiEvent(eventName + '_' + showLeaderboardEvent.leaderboardId);
                    break;
            }
        }
    }

    /**
     * Both helpers only fix the category; the name passes through unchanged.
     */
    private void sendGameEvent(String eventName) {
        logger.logEvent("game_events", eventName);
    }

    private void sendUiEvent(String eventName) {
        logger.logEvent("ui_events", eventName);
    }
}
