/*
 * Feeds game events to a GameEventTracker whose analytics tracker is a fake that records each hit
 * map, with logging switched off, and compares the recorded hits as text. The cases show which
 * events become hits, under which category and action, which hits carry a value, and that some
 * events send nothing.
 */
package com.rensalix.analytics;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.analytics.Tracker;
import com.rensalix.events.GameExceptionEvent;
import com.rensalix.events.GameState;
import com.rensalix.events.NewOnlineGameEvent;
import com.rensalix.events.ScoreSubmittedEvent;
import com.rensalix.events.ShowLeaderboardEvent;
import com.rensalix.events.TwoPlayerGameEndedEvent;
import com.rensalix.events.ViewEventType;
import com.rensalix.logging.LogLevel;
import com.rensalix.logging.LoggerConfig;
import com.rensalix.result.BoardRenderer;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class GameEventTrackerTest {
    private final List<Map<String, String>> hits = new ArrayList<>();
    private GameEventTracker tracker;

    @Before
    public void setUp() {
        LoggerConfig logging = new LoggerConfig();
        logging.level = LogLevel.NONE;
        // Overriding send captures every hit into the list the tests read, instead of sending it.
        Tracker analytics = new Tracker() {
            @Override
            public void send(Map<String, String> hit) {
                hits.add(hit);
            }
        };
        tracker = new GameEventTracker(
                GoogleAnalyticsLoggerFactory.create(() -> logging, () -> analytics).get());
    }

    /** The hits the events send, as text. */
    private String sent(GameState... events) {
        // Clearing first means the result holds only the hits of this call, so a test can call
        // sent several times.
        hits.clear();
        for (GameState event : events) {
            tracker.onEvent(event);
        }
        return hits.toString();
    }

    private static String event(String category, String action) {
        // The expected text relies on the hit map printing its keys in the order type, category,
        // action.
        return "{&t=event, &ec=" + category + ", &ea=" + action + "}";
    }

    @Test
    public void setEventsGoToTheirCategoryAndOthersAreDropped() {
        // REFRESH_VIEW sends no hit, so three events give only two hits.
        assertEquals("[" + event("game_events", "new_game") + ", "
                        + event("ui_events", "undo_click") + "]",
                sent(new GameState(ViewEventType.NEW_GAME), new GameState(ViewEventType.REFRESH_VIEW),
                        new GameState(ViewEventType.UNDO_CLICK)));
    }

    @Test
    public void newOnlineGameTellsWhetherItWasAutoMatched() {
        // One online game sends two hits. A count of 2 adds the auto-matching action with 2 as its
        // value, while 0 picks the without-auto-matching action and no value.
        assertEquals("[" + event("game_events", "new_online_game")
                        + ", {&t=event, &ec=game_events, &ea=new_online_game_with_auto_matching, &ev=2}]",
                sent(new NewOnlineGameEvent(2)));
        assertEquals("[" + event("game_events", "new_online_game") + ", "
                        + event("game_events", "new_online_game_without_auto_matching") + "]",
                sent(new NewOnlineGameEvent(0)));
    }

    @Test
    public void scoresExceptionsAndLeaderboardsCarryTheirDetails() {
        // A submitted score names its board in the action and carries the score as its value. An
        // exception becomes an exception hit that joins the context and the message, with 0 as its
        // fatal flag.
        assertEquals("[{&t=event, &ec=game_events, &ea=score_submitted_best, &ev=42}, "
                        + "{&t=exception, &exd=Load. Message: broken, &exf=0}, "
                        + event("ui_events", "show_leaderboard_weekly") + "]",
                sent(new ScoreSubmittedEvent("best", 42),
                        new GameExceptionEvent("Load", new IllegalStateException("broken")),
                        new ShowLeaderboardEvent("weekly")));
    }

    @Test
    public void endedGameAgainstTheAiIsNamedByItsResult() {
        TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.onePlayer(
                GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_10);
        // The human plays the first side at MEDIUM, so a first-side win reports won, a second-side
        // win lost_to, and a draw draw; the ongoing result adds no hit.
        assertEquals("[" + event("game_events", "won_AI_MEDIUM") + ", "
                        + event("game_events", "lost_to_AI_MEDIUM") + ", "
                        + event("game_events", "draw_AI_MEDIUM") + "]",
                sent(new TwoPlayerGameEndedEvent(BoardRenderer.win(GameSide.FIRST), settings),
                        new TwoPlayerGameEndedEvent(BoardRenderer.win(GameSide.SECOND), settings),
                        new TwoPlayerGameEndedEvent(BoardRenderer.draw(), settings),
                        new TwoPlayerGameEndedEvent(BoardRenderer.ongoing(), settings)));
    }
}
