/*
 * Gives chess display text for a side. SECOND is Black, and every other value, including null, is
 * White, both for the name and for the winner message.
 */
package com.rensalix.chess.label;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.text.SideLabelSource;

public final class SideLabels implements SideLabelSource {
    @Override
    public final String sideName(final GameSide side) {
        return side == GameSide.SECOND ? "Black" : "White";
    }

    @Override
    public final String winnerMessage(final GameSide side) {
        return side == GameSide.SECOND
                ? "Black won!"
                : "White won!";
    }
}
