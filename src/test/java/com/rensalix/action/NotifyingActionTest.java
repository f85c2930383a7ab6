/*
 * Checks that executing the action from NotifyingActionFactory posts a MOVE event to the bus, that
 * both listeners see it in the order they were registered, and that only afterwards the cleanup
 * given to the factory runs.
 */
package com.rensalix.action;

import static org.junit.Assert.assertEquals;

import com.rensalix.events.EventBusImpl;
import com.rensalix.events.GameState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NotifyingActionTest {
    @Test
    public void everyListenerSeesTheMoveBeforeCleanupRuns() {
        List<String> seen = new ArrayList<>();
        EventBusImpl<GameState> bus = new EventBusImpl<>();
        bus.register(event -> seen.add("first " + ((GameState) event).getType()));
        bus.register(event -> seen.add("second " + ((GameState) event).getType()));
        b.c_2 cleanup = () -> seen.add("cleanup");

        NotifyingActionFactory.create(() -> bus, () -> cleanup).get().execute();

        assertEquals(Arrays.asList("first MOVE", "second MOVE", "cleanup"), seen);
    }
}
