/*
 * Dagger factory that assembles the chess PlayerFactory. get() reads each of its five providers
 * once and passes the values to a new AiPlayerFactory. create() is the public entry point, and the
 * private constructor checks every argument with assertions.
 */
package com.rensalix.di;

import com.rensalix.ai.DifficultySettings;
import com.rensalix.ai.PlayerFactory;
import com.rensalix.ai.simple.LegalMoveEngine;
import com.rensalix.chess.ai.micromax.MicromaxEngineDependencies;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.platform.Platform;
import com.rensalix.serializable.chess.models.ChessPieceMove;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiPlayerProviderFactory implements Factory<PlayerFactory<ChessPieceMove>> {
    private final ChessGameModule module;
    private final Provider<LoggerFactory> loggerFactoryProvider;
    private final Provider<LegalMoveEngine<ChessPieceMove>> legalMoveEngineProvider;
    private final Provider<MicromaxEngineDependencies> micromaxProvider;
    private final Provider<DifficultySettings> depthProvider;
    private final Provider<Platform> platformProvider;

    /**
     * The generic type ties the player factory to ChessPieceMove, the same move type the
     * LegalMoveEngine provider carries.
     */
    @Override
    public final PlayerFactory<ChessPieceMove> get() {
        // All five providers are read before construction, so a provider that throws stops get()
        // before any AiPlayerFactory exists. A second get() reads all five again and returns a
        // different factory.
        final LoggerFactory loggerFactory = loggerFactoryProvider.get();
        final LegalMoveEngine<ChessPieceMove> legalMoveEngine = legalMoveEngineProvider.get();
        final MicromaxEngineDependencies micromaxDependencies = micromaxProvider.get();
        final DifficultySettings depthSettings = depthProvider.get();
        final Platform platform = platformProvider.get();
        // The AiPlayerFactory parameter order differs from the provider order above. Keep
        // micromax, settings, logger, platform, then legal-move engine.
        return Preconditions.checkNotNull(new AiPlayerFactory(micromaxDependencies, depthSettings, loggerFactory, platform, legalMoveEngine
        ), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AiPlayerProviderFactory(ChessGameModule module, Provider<LoggerFactory> loggerFactoryProvider,
            Provider<LegalMoveEngine<ChessPieceMove>> legalMoveEngineProvider, Provider<MicromaxEngineDependencies> micromaxProvider,
            Provider<DifficultySettings> depthProvider, Provider<Platform> platformProvider) {
        // These asserts fire only with assertions enabled. Without them, a null provider is stored
        // and throws NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert loggerFactoryProvider != null;
        this.loggerFactoryProvider = loggerFactoryProvider;
        assert legalMoveEngineProvider != null;
        this.legalMoveEngineProvider = legalMoveEngineProvider;
        assert micromaxProvider != null;
        this.micromaxProvider = micromaxProvider;
        assert depthProvider != null;
        this.depthProvider = depthProvider;
        assert platformProvider != null;
        this.platformProvider = platformProvider;
    }

    public static Factory<PlayerFactory<ChessPieceMove>> create(ChessGameModule module, Provider<LoggerFactory> loggerFactoryProvider,
            Provider<LegalMoveEngine<ChessPieceMove>> legalMoveEngineProvider, Provider<MicromaxEngineDependencies> micromaxProvider,
            Provider<DifficultySettings> depthProvider, Provider<Platform> platformProvider) {
        return new AiPlayerProviderFactory(module, loggerFactoryProvider, legalMoveEngineProvider, micromaxProvider, depthProvider, platformProvider);
    }
}
