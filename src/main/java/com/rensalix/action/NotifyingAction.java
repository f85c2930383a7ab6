/*
 * Posts a new Move event on the game-state event bus, then calls a() on its b.c_2 collaborator, in
 * that order.
 */
package com.rensalix.action;

import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.events.Move;

public final class NotifyingAction implements Action {
	private final EventBus<GameState> eventBus;
	private final b.c_2 cleanup;

	public NotifyingAction(final EventBus<GameState> eventBus,
			final b.c_2 cleanup) {
		this.eventBus = eventBus;
		this.cleanup = cleanup;
	}

	@Override
	public final void execute() {
		eventBus.post(new Move());

		cleanup.a();
	}
}
