/*
 * Builds AI players for chess. For a given difficulty it reads search depth, mistake chance and
 * random move count from DifficultySettings and builds a Micromax engine from its dependency
 * providers. It then wraps the chosen engine in a FallbackEngine whose second engine is the
 * legal-move engine. Every call creates a new config and engine, while the fields stay fixed from
 * construction.
 */
package com.rensalix.di;

import com.rensalix.ai.DifficultySettings;
import com.rensalix.ai.EngineConfig;
import com.rensalix.ai.FallbackEngine;
import com.rensalix.ai.MoveEngine;
import com.rensalix.ai.PlayerFactory;
import com.rensalix.ai.simple.LegalMoveEngine;
import com.rensalix.ai.time.TimeBudgetConfig;
import com.rensalix.chess.ai.micromax.MicromaxEngineDependencies;
import com.rensalix.chess.ai.micromax.MicromaxMoveEngine;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.platform.Platform;
import com.rensalix.serializable.settings.AIDifficulty;

final class AiPlayerFactory implements PlayerFactory {
    private final MicromaxEngineDependencies micromaxDependencies;
    private final DifficultySettings depthSettings;
    private final long timeMillis;
    private final LoggerFactory loggerFactory;
    private final Platform platform;
    private final LegalMoveEngine legalMoveEngine;

    AiPlayerFactory(MicromaxEngineDependencies micromaxDependencies, DifficultySettings depthSettings,
            LoggerFactory loggerFactory, Platform platform, LegalMoveEngine legalMoveEngine) {
        this.micromaxDependencies = micromaxDependencies;
        this.depthSettings = depthSettings;
        // A fixed limit of 200 milliseconds per search, passed to every EngineConfig as a present
        // Optional.
        this.timeMillis = 200L;
        this.loggerFactory = loggerFactory;
        this.platform = platform;
        this.legalMoveEngine = legalMoveEngine;
    }

    @Override
    public final MoveEngine createPlayer(final AIDifficulty difficulty) {
        // Depth varies with difficulty, but the time limit does not.
        final EngineConfig config = new EngineConfig(depthSettings.searchDepth(difficulty),
                com.google.common.base.Optional.of(timeMillis), new TimeBudgetConfig());
        // The three providers are read on each call, so each player gets whatever instances they
        // return at that moment.
        final MicromaxMoveEngine moveEngine = new MicromaxMoveEngine(micromaxDependencies.loggerFactoryProvider.get(),
                micromaxDependencies.timeBudgetProvider.get(),
                micromaxDependencies.rulesProvider.get(),
                config);

        // The desktop build does not use the Micromax engine
        return new FallbackEngine<>(loggerFactory, platform == Platform.DESKTOP ? legalMoveEngine : moveEngine, legalMoveEngine,
                depthSettings.mistakeChance(difficulty),
                depthSettings.randomMoveCount(difficulty));
    }
}
