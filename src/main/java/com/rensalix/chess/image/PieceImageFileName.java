/*
 * Maps a chess piece type to its image file name. Its string form is converted from
 * UPPER_UNDERSCORE to UPPER_CAMEL and .png is added, so AB_CD becomes AbCd.png.
 */
package com.rensalix.chess.image;

import com.google.common.base.CaseFormat;
import com.rensalix.assets.FileNameMapper;
import com.rensalix.model.GameVariant;
import com.rensalix.serializable.chess.models.ChessPieceType;

public final class PieceImageFileName implements FileNameMapper {
    @Override
    public final String toFileName(final GameVariant gameVariant) {
        // Any GameVariant that is not a ChessPieceType throws ClassCastException here.
        final ChessPieceType pieceType = (ChessPieceType) gameVariant;

        // Piece images are named after the piece type in UpperCamel case
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, pieceType.toString()) + ".png";
    }
}
