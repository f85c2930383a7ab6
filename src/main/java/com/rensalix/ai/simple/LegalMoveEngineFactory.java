/*
 * Dagger-style factory that creates a new LegalMoveEngine on each get() and passes it through the
 * members injector before returning it, so any injected members are set on the returned engine.
 */
package com.rensalix.ai.simple;

import com.rensalix.serializable.move.PieceMove;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LegalMoveEngineFactory<MOVE extends PieceMove> implements Factory<LegalMoveEngine<MOVE>> {
	private final MembersInjector<LegalMoveEngine<MOVE>> membersInjector;

	@Override
	public final LegalMoveEngine<MOVE> get() {
		return MembersInjectors.injectMembers(membersInjector, new LegalMoveEngine<MOVE>());
	}

	private LegalMoveEngineFactory(MembersInjector<LegalMoveEngine<MOVE>> membersInjector) {
		// Checked only when JVM assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	public static <MOVE extends PieceMove> Factory<LegalMoveEngine<MOVE>> create(
			MembersInjector<LegalMoveEngine<MOVE>> membersInjector) {
		return new LegalMoveEngineFactory<>(membersInjector);
	}
}
