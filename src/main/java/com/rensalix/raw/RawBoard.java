package com.rensalix.raw;

/**
 * The extent of a board view, in the view's units.
 */
public final class RawBoard {
    public final float width;
    public final float height;

    public RawBoard(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
