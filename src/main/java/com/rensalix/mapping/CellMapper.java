package com.rensalix.mapping;

import com.rensalix.api.PlayerInfo;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * Turns the model's cells into the view's and back. The view shows the board from the side of
 * its player: for the second side it is turned round, so that side's pieces are at the bottom.
 * A null cell maps to null.
 */
public final class CellMapper {
    private final boolean turned;
    private final Dimension dimension;

    public CellMapper(PlayerInfo viewer, Dimension dimension) {
        this.turned = viewer.getSide() == GameSide.SECOND;
        this.dimension = dimension;
    }

    public final Cell toView(Cell cell) {
        return map(cell);
    }

    public final Cell toModel(Cell cell) {
        return map(cell);
    }

    private Cell map(Cell cell) {
        return cell == null || !turned ? cell
                : Cell.of(dimension.getNumberOfRows() - 1 - cell.getRow(),
                        dimension.getNumberOfColumns() - 1 - cell.getColumn());
    }

    /**
     * Provided by the graph (StatisticsFactory), a new one each time; the program reads nothing
     * of it.
     */
    public static final class Statistics {
    }
}
