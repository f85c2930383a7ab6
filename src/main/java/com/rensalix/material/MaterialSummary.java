package com.rensalix.material;

/**
 * What one side has left on the board.
 */
public final class MaterialSummary {
    public final boolean loneKing;
    public final boolean insufficientMaterial;

    public MaterialSummary(boolean loneKing, boolean insufficientMaterial) {
        this.loneKing = loneKing;
        this.insufficientMaterial = insufficientMaterial;
    }
}
