package com.rensalix.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.Logger;

/**
 * Gets an asset from the asset manager, loading it first if it is not loaded yet.
 */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static <T> T load(Logger logger, AssetManager assetManager, String fileName,
            Class<T> type) {
        if (!assetManager.isLoaded(fileName, type)) {
            logger.log("Loading %s", fileName);
            assetManager.load(fileName, type);
            assetManager.finishLoadingAsset(fileName);
        }
        return assetManager.get(fileName, type);
    }
}
