package com.rensalix.ui.util;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Fits actors to sizes and areas.
 */
public final class ActorUtils {
    private ActorUtils() {
    }

    public static void fit(Actor actor, Vector2 size) {
        actor.setSize(size.x, size.y);
    }

    /**
     * Places the actor on the area, with its origin at its centre so that a scale keeps it
     * centred there.
     */
    public static void fit(Actor actor, Rectangle area) {
        actor.setBounds(area.x, area.y, area.width, area.height);
        actor.setOrigin(Align.center);
    }
}
