/*
 * Loads piece textures. PieceAssetLoader turns a piece into a file name through its FileNameMapper
 * and hands it to AssetLoader.load, which loads the texture into the given AssetManager on first
 * use and returns the already loaded texture after that.
 */
package com.rensalix.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.rensalix.asset.AssetLoader;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.model.GameVariant;

/**
 * Loaders of the game's assets.
 */
public final class AssetLoaders {
    private AssetLoaders() {
    }

    /**
     * Gives the texture of each kind of piece, from the image file its name mapper names.
     */
    public static final class PieceAssetLoader<T extends GameVariant> {
        private final FileNameMapper fileNameMapper;
        private final AssetManager assetManager;
        private final Logger logger;

        public PieceAssetLoader(FileNameMapper fileNameMapper, AssetManager assetManager,
                LoggerFactory loggerFactory) {
            this.fileNameMapper = fileNameMapper;
            this.assetManager = assetManager;
            // The logger is taken for this class, and AssetLoader.load logs through it each file
            // it has to load.
            this.logger = loggerFactory.getLogger(getClass());
        }

        public final Texture getTexture(T piece) {
            // The first request for a file blocks until that texture has finished loading.
            return AssetLoader.load(logger, assetManager, fileNameMapper.toFileName(piece),
                    Texture.class);
        }
    }
}
