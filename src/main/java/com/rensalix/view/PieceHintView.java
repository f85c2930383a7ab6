/*
 * Shows move hints on the board for a human player, as images over the cells the selected piece
 * can legally reach, or over every selectable cell when nothing is selected. Cells and their
 * images are kept in two parallel lists; refreshHints places each image over its cell and
 * clearHints removes them. HintBinder supplies the board group and sets initialized.
 */
package com.rensalix.view;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.api.PlayerInfo;
import com.rensalix.chess.board.ChessBoard;
import com.rensalix.asset.AssetLoader;
import com.rensalix.mapping.CellMapper;
import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;
import com.rensalix.ui.util.ActorUtils;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.widget.BoardGroup;
import com.rensalix.widget.BoardView;
import com.rensalix.reactive.source.ObservableSource;

import java.util.List;

public final class PieceHintView implements HintView {

    /**
     * Same size and order as hintCells; entry i is the image for cell i.
     */
    private final List<Image> hintImages = Lists.newArrayList();

    /**
     * Cells are stored in model coordinates and mapped to view coordinates when placed.
     */
    private final List<Cell> hintCells = Lists.newArrayList();

    private final Logger logger;
    private final PlayerInfo player;
    private final ChessBoard rules;
    private final CellMapper cellMapper;
    private final AssetManager assetManager;

    boolean initialized;
    BoardGroup<?> boardGroup;

    @Override
    public final void showHints(Coordinate coordinate) {
        Preconditions.checkState(initialized);
        // Hints are added only when none are listed and the player is human, so a second call
        // before clearHints does nothing.
        if (hintCells.isEmpty() && player.isHuman()) {

            if (coordinate != null) {
                // The given coordinate is a view cell; it is mapped to the model before legality
                // is checked against the rules.
                Cell fromCell =
                        cellMapper.toModel((Cell) coordinate);
                // Tries a move from the selected cell to every cell of the board and hints each
                // legal one; a board of 64 cells means 64 legality checks.
                for (Cell cell : rules.getPieces().getDimension()) {
                    ChessPieceMove move = ChessPieceMove.of(fromCell, cell);
                    if (rules.isLegal(
                            move)) {
                        addHint(cell);
                    }
                }
            }
            else {
                for (Cell cell : rules.getPieces().getDimension()) {
                    if (rules.canSelect(cell)) {
                        addHint(cell);
                    }
                }
            }
            refreshHints();
        }
    }

    public PieceHintView(LoggerFactory loggerFactory,
            PlayerInfo player, ChessBoard rules,
            CellMapper cellMapper, AssetManager assetManager,
            EventBus<GameState> eventBus,
            ObservableSource<BoardView<ChessPieceType, Cell, Dimension>>
                    listener) {
        logger = loggerFactory.getLogger(getClass());
        this.player = player;
        this.rules = rules;
        this.cellMapper = cellMapper;
        this.assetManager = assetManager;

        eventBus.register(new HintRefreshListener(this));

        listener.subscribe(new HintBinder(this));
    }

    /**
     * Refresh the positions of all hints.
     */
    final void refreshHints() {
        Preconditions.checkState(initialized);
        // Holds because addHint and clearHints change both lists together.
        Preconditions.checkState(hintCells.size() == hintImages.size());
        for (int i = 0; i < hintCells.size(); i++) {
            Image image = hintImages.get(i);
            Cell cell = hintCells.get(i);
            // The image is first sized to one cell, then fitted to the view-mapped cell's area on
            // the board.
            ActorUtils.fit(image, boardGroup.geometry.cellSize);
            ActorUtils.fit(image,
                    boardGroup.getCellArea(cellMapper.toView(cell)));
        }
    }


    /**
     * Adds a hint image for the given cell to the board.
     */
    private void addHint(Cell cell) {
        Texture pieceHint = AssetLoader.load(logger, assetManager, "PieceHint.png",
                Texture.class);
        Image image = new Image(pieceHint);
        image.setScale(0.95f);

        hintCells.add(cell);
        hintImages.add(image);
        // Needs boardGroup set, which showHints ensures by checking initialized first.
        boardGroup.addActor(image);
    }

    @Override
    public final void clearHints() {
        for (Image hint : hintImages) {
            hint.remove();
        }
        hintImages.clear();
        hintCells.clear();
    }
}
