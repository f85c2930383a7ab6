package com.rensalix.view;

/**
 * A render marker without data.
 */
public final class NullRenderState implements RenderMarker {
}
