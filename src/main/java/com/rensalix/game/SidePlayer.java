package com.rensalix.game;

import com.rensalix.api.PlayerInfo;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.text.SideLabelSource;

/**
 * The player of one side, human or not as the game's settings say, named after the side. It has
 * no avatar.
 */
public final class SidePlayer implements PlayerInfo {
    private final TwoPlayerBoardGameSettings settings;
    private final GameSide side;
    private final SideLabelSource labels;

    public SidePlayer(TwoPlayerBoardGameSettings settings, GameSide side,
            SideLabelSource labels) {
        this.settings = settings;
        this.side = side;
        this.labels = labels;
    }

    @Override
    public final GameSide getSide() {
        return side;
    }

    @Override
    public final String getName() {
        return labels.sideName(side);
    }

    @Override
    public final String getAvatarUrl() {
        return null;
    }

    @Override
    public final boolean isHuman() {
        return settings.isHuman(side);
    }
}
