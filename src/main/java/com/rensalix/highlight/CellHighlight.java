package com.rensalix.highlight;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.asset.AssetLoader;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.ui.util.ActorUtils;
import com.rensalix.widget.BoardGroup;

/**
 * One image that marks a view cell of a board, or nothing. The image is loaded when it is first
 * shown.
 */
public final class CellHighlight<COORD extends Cell> {
    private final Logger logger;
    private final AssetManager assetManager;
    private final String imageFile;
    private Image image;
    private COORD cell;

    public CellHighlight(LoggerFactory loggerFactory, AssetManager assetManager,
            String imageFile) {
        this.logger = loggerFactory.getLogger(getClass());
        this.assetManager = assetManager;
        this.imageFile = imageFile;
    }

    /**
     * Marks the view cell on the board; a null cell hides the highlight.
     */
    public final void show(BoardGroup<?> board, COORD cell) {
        if (cell == null) {
            clear();
            return;
        }
        if (image == null) {
            image = new Image(AssetLoader.load(logger, assetManager, imageFile, Texture.class));
        }
        this.cell = cell;
        board.addActor(image);
        refresh(board);
    }

    /**
     * Fits the image to its cell again, after the board was laid out.
     */
    public final void refresh(BoardGroup<?> board) {
        if (cell != null) {
            ActorUtils.fit(image, board.getCellArea(cell));
        }
    }

    public final void clear() {
        if (image != null) {
            image.remove();
        }
        cell = null;
    }
}
