package com.rensalix.serializable.settings;

import com.rensalix.serializable.side.GameSide;

/**
 * Who plays each side, how strong the AI is and how much time each side has.
 */
public final class TwoPlayerBoardGameSettings {
    private final GameSettingsType type;
    private final GameSide humanSide;
    private final AIDifficulty difficulty;
    private final TimeConstraints timeConstraints;

    private TwoPlayerBoardGameSettings(GameSettingsType type, GameSide humanSide,
            AIDifficulty difficulty, TimeConstraints timeConstraints) {
        this.type = type;
        this.humanSide = humanSide;
        this.difficulty = difficulty;
        this.timeConstraints = timeConstraints;
    }

    /**
     * A human on the given side against the AI on the other.
     */
    public static TwoPlayerBoardGameSettings onePlayer(GameSide humanSide, AIDifficulty difficulty,
            TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, humanSide, difficulty,
                timeConstraints);
    }

    public GameSettingsType getType() {
        return type;
    }

    public boolean isHuman(GameSide side) {
        return side == humanSide;
    }

    public boolean isAI(GameSide side) {
        return !isHuman(side);
    }

    public AIDifficulty getDifficulty() {
        return difficulty;
    }

    public TimeConstraints getTimeConstraints() {
        return timeConstraints;
    }
}
