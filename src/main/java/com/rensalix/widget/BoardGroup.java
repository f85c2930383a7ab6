package com.rensalix.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.animation.Animation;
import com.rensalix.animation.Animations;
import com.rensalix.assets.AssetLoaders.PieceAssetLoader;
import com.rensalix.board.Board;
import com.rensalix.mapper.BoardMapper;
import com.rensalix.mapping.CellMapper;
import com.rensalix.piece.GameVariant;
import com.rensalix.raw.RawBoard;
import com.rensalix.raw.RawCoordinate;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.ui.util.ActorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The board widget: the board image and one image per piece, in equal cells with row 0 at the
 * bottom. It is the view that hints and highlights are placed on, by view cells, and the mapper
 * whose animations move, swap and take off pieces, by model cells (the cell mapper turns them
 * into view cells).
 */
public class BoardGroup<TYPE extends GameVariant & com.rensalix.model.GameVariant> extends Group
        implements BoardView<TYPE, Cell, Dimension>, BoardMapper<TYPE, Cell, Dimension> {

    /**
     * Seconds a piece takes to slide to a cell or to fade out.
     */
    private static final float DURATION = 0.3f;

    private final Image boardImage;
    private final PieceAssetLoader<TYPE> pieceAssets;
    private final CellMapper cellMapper;
    private final List<Runnable> layoutListeners = new ArrayList<>();

    /**
     * The images of the pieces and their model cells, by piece id.
     */
    private final Map<Integer, Image> pieces = new HashMap<>();
    private final Map<Integer, Cell> pieceCells = new HashMap<>();

    /**
     * The cells of the board shown; a board set by setState brings its own dimension.
     */
    public Layout geometry;

    public BoardGroup(Layout geometry, Texture boardTexture, PieceAssetLoader<TYPE> pieceAssets,
            CellMapper cellMapper) {
        this.geometry = geometry;
        this.pieceAssets = pieceAssets;
        this.cellMapper = cellMapper;
        this.boardImage = new Image(boardTexture);
        addActor(boardImage);
    }

    @Override
    public final void addLayoutListener(Runnable listener) {
        layoutListeners.add(listener);
    }

    /**
     * The area of a view cell, in this group's coordinates.
     */
    public final Rectangle getCellArea(Cell cell) {
        Vector2 size = geometry.cellSize;
        return new Rectangle(cell.getColumn() * size.x, cell.getRow() * size.y, size.x, size.y);
    }

    @Override
    protected void sizeChanged() {
        layoutBoard();
    }

    private void layoutBoard() {
        geometry.resize(getWidth(), getHeight());
        ActorUtils.fit(boardImage, new Rectangle(0, 0, getWidth(), getHeight()));
        for (Map.Entry<Integer, Cell> piece : pieceCells.entrySet()) {
            ActorUtils.fit(pieces.get(piece.getKey()),
                    getCellArea(cellMapper.toView(piece.getValue())));
        }
        for (Runnable listener : layoutListeners) {
            listener.run();
        }
    }

    /**
     * Slides the piece to the model cell.
     */
    @Override
    public final Animation movePiece(int id, Cell cell) {
        pieceCells.put(id, cell);
        Rectangle area = getCellArea(cellMapper.toView(cell));
        return Animations.fromAction(pieces.get(id), Actions.moveTo(area.x, area.y, DURATION));
    }

    /**
     * Fades a captured piece out; {@link #takeOffPiece} then takes it off.
     */
    @Override
    public final Animation removePiece(int id) {
        return Animations.fromAction(pieces.get(id), Actions.fadeOut(DURATION));
    }

    @Override
    public final Animation takeOffPiece(int id) {
        return Animations.fromRunnable(() -> {
            pieces.remove(id).remove();
            pieceCells.remove(id);
        }, "Take off piece " + id);
    }

    /**
     * Shows the piece as the given type, as a promotion does.
     */
    @Override
    public final Animation setPiece(int id, TYPE value) {
        return Animations.fromRunnable(() -> pieces.get(id).setDrawable(
                new TextureRegionDrawable(new TextureRegion(pieceAssets.getTexture(value)))),
                "Change piece " + id);
    }

    /**
     * Puts an image for every piece of the board on its cell, in place of those shown.
     */
    @Override
    public final void setState(Board<TYPE, Cell, Dimension> board) {
        for (Image image : pieces.values()) {
            image.remove();
        }
        pieces.clear();
        pieceCells.clear();
        if (!geometry.dimension.equals(board.getDimension())) {
            geometry = new Layout(board.getDimension());
        }
        for (Cell cell : board.getDimension()) {
            int id = board.getPieceId(cell);
            if (id != -1) {
                Image image = new Image(pieceAssets.getTexture(board.getPiece(cell)));
                pieces.put(id, image);
                pieceCells.put(id, cell);
                addActor(image);
            }
        }
        layoutBoard();
    }

    /**
     * The model cell under a point of this group.
     */
    @Override
    public final Cell toCoordinate(RawCoordinate raw) {
        Vector2 size = geometry.cellSize;
        return cellMapper.toModel(Cell.of((int) (raw.y / size.y), (int) (raw.x / size.x)));
    }

    /**
     * The lower left corner of the model cell's area.
     */
    @Override
    public final RawCoordinate toRawCoordinate(Cell cell) {
        Rectangle area = getCellArea(cellMapper.toView(cell));
        return new RawCoordinate(area.x, area.y);
    }

    @Override
    public final RawBoard getRawBoard() {
        return new RawBoard(getWidth(), getHeight());
    }

    /**
     * The cells of a board and the size of one cell; a board of no cells has cells of no size.
     */
    public static final class Layout {
        public final Dimension dimension;
        public final Vector2 cellSize = new Vector2();

        public Layout(Dimension dimension) {
            this.dimension = dimension;
        }

        private void resize(float width, float height) {
            int rows = dimension.getNumberOfRows();
            int columns = dimension.getNumberOfColumns();
            cellSize.set(columns == 0 ? 0 : width / columns, rows == 0 ? 0 : height / rows);
        }
    }
}
