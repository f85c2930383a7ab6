package com.rensalix.api;

import com.rensalix.serializable.side.GameSide;

/**
 * Describes one player: the side played, the shown name, the avatar and whether a human plays.
 */
public interface PlayerInfo {


    /**
     * The camp this player controls.
     *
     * @return a camp
     */
    GameSide getSide();

    /**
     * @return the name rendered by the card
     */
    String getName();

    /**
     * @return the avatar image URL
     */
    String getAvatarUrl();

    /**
     * @return true if the player is a human.
     */
    boolean isHuman();
}
