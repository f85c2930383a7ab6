/*
 * Dagger-style factory that builds a new NotifyingAction on each get() call, taking one event bus
 * and one b.c_2 from its providers at that moment.
 */
package com.rensalix.action;

import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotifyingActionFactory implements Factory<NotifyingAction> {
	private final Provider<EventBus<GameState>> eventBusProvider;

	private final Provider<b.c_2> cleanupProvider;

	@Override
	public final NotifyingAction get() {
		return new NotifyingAction(eventBusProvider.get(),
				cleanupProvider.get());
	}

	private NotifyingActionFactory(
			Provider<EventBus<GameState>> eventBus,
			Provider<b.c_2> cleanup) {
		// These null checks run only when JVM assertions are enabled; otherwise a null provider is
		// stored and fails later in get().
		assert eventBus != null;
		this.eventBusProvider = eventBus;
		assert cleanup != null;
		this.cleanupProvider = cleanup;
	}

	public static Factory<NotifyingAction> create(
			Provider<EventBus<GameState>> eventBus,
			Provider<b.c_2> cleanup) {
		return new NotifyingActionFactory(eventBus, cleanup);
	}
}
