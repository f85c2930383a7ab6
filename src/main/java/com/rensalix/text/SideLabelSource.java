package com.rensalix.text;

import com.rensalix.common.LabelSet;
import com.rensalix.serializable.side.GameSide;

/**
 * The texts shown for a side.
 */
public interface SideLabelSource extends LabelSet {
    String sideName(GameSide side);

    String winnerMessage(GameSide side);
}
