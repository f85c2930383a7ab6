package com.rensalix.raw;

/**
 * A point on a board view, in the view's units, from its lower left corner.
 */
public final class RawCoordinate {
    public final float x;
    public final float y;

    public RawCoordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
