/*
 * Dagger-style factory that builds a new ChessGame on each get() from a logger factory and chess
 * board taken from the providers, then runs members injection on it before returning it.
 */
package com.rensalix.chess.game;

import com.rensalix.chess.board.ChessBoard;
import com.rensalix.logging.LoggerFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChessGameFactory implements Factory<ChessGame> {
	private final MembersInjector<ChessGame> membersInjector;
	private final Provider<LoggerFactory> loggerFactoryProvider;
	private final Provider<ChessBoard> rulesProvider;

	@Override
	public final ChessGame get() {
		// Constructor arguments are resolved first, so members injection runs on an already
		// constructed game; each provider is queried once per call.
		return MembersInjectors.injectMembers(membersInjector, new ChessGame(
				loggerFactoryProvider.get(), rulesProvider.get()));
	}

	private ChessGameFactory(MembersInjector<ChessGame> membersInjector,
			Provider<LoggerFactory> loggerFactory, Provider<ChessBoard> rules) {
		// These asserts take effect only with JVM assertions enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert loggerFactory != null;
		this.loggerFactoryProvider = loggerFactory;
		assert rules != null;
		this.rulesProvider = rules;
	}

	public static Factory<ChessGame> create(
			MembersInjector<ChessGame> membersInjector,
			Provider<LoggerFactory> loggerFactory, Provider<ChessBoard> rules) {
		return new ChessGameFactory(membersInjector, loggerFactory, rules);
	}
}
