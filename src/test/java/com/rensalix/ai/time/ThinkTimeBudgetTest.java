/*
 * Checks the milliseconds ThinkTimeBudget grants under the default TimeBudgetConfig. No limit
 * gives 10000. With 30 seconds left it gives 500, but with none left it gives 0. Two seconds ahead
 * gives 5000, fifteen seconds ahead is capped at 10000, and twenty seconds behind gives 8000.
 */
package com.rensalix.ai.time;

import static org.junit.Assert.assertEquals;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import org.junit.Test;

public class ThinkTimeBudgetTest {

    private final ThinkTimeBudget budget = new ThinkTimeBudget(new TimeBudgetConfig());

    /** Think time of the second side, with the seconds left of the first and of the second. */
    private long second(int firstSec, int secondSec) {
        // timeLeft takes the first side's seconds first, so the opponent's clock is the first
        // argument here.
        return budget.getThinkTimeMs(GameSide.SECOND, TimeProfile.timeLeft(firstSec, secondSec));
    }

    @Test
    public void noLimitGivesTheMaximum() {
        assertEquals(10000, budget.getThinkTimeMs(GameSide.FIRST, TimeProfile.noTimeLimit()));
    }

    @Test
    public void lowTimeGivesTheMinimumButNeverMoreThanIsLeft() {
        assertEquals(500, second(600, 30));
        assertEquals(0, second(600, 0));
    }

    @Test
    public void aheadSpendsTheLeadPlusIncrementUpToTheMaximum() {
        assertEquals(5000, second(48, 50));
        assertEquals(10000, second(45, 60));
    }

    @Test
    public void behindSpendsThePreferredTime() {
        assertEquals(8000, second(70, 50));
    }
}
