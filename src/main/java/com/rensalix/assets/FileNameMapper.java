package com.rensalix.assets;

import com.rensalix.model.GameVariant;

/**
 * Names the image file of a kind of piece.
 */
public interface FileNameMapper {
    String toFileName(GameVariant gameVariant);
}
