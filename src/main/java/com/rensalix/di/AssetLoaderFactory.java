/*
 * Dagger factory for the chess piece image loader. Each get() builds a new PieceAssetLoader that
 * turns a piece type into a file name through PieceImageFileName. It loads that file through the
 * provided AssetManager and logs through the provided LoggerFactory. The file name mapper is
 * created here rather than injected, so changing image naming means editing PieceImageFileName.
 */
package com.rensalix.di;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.assets.AssetLoaders.PieceAssetLoader;
import com.rensalix.chess.image.PieceImageFileName;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.chess.models.ChessPieceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetLoaderFactory implements Factory<PieceAssetLoader<ChessPieceType>> {
    private final ChessGameModule module;
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<LoggerFactory> loggerFactoryProvider;

    @Override
    public final PieceAssetLoader<ChessPieceType> get() {
        // Both providers are read on every call, so each loader gets the instances they return
        // then; a new object is never null, so the check does not fire.
        return Preconditions.checkNotNull(
                new PieceAssetLoader<>(new PieceImageFileName(),
                        assetManagerProvider.get(),
                        loggerFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    private AssetLoaderFactory(ChessGameModule module, Provider<AssetManager> assetManagerProvider,
            Provider<LoggerFactory> loggerFactoryProvider) {
        assert module != null;
        this.module = module;
        assert assetManagerProvider != null;
        this.assetManagerProvider = assetManagerProvider;
        assert loggerFactoryProvider != null;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    public static Factory<PieceAssetLoader<ChessPieceType>> create(ChessGameModule module,
            Provider<AssetManager> assetManagerProvider, Provider<LoggerFactory> loggerFactoryProvider) {
        return new AssetLoaderFactory(module, assetManagerProvider, loggerFactoryProvider);
    }
}
