package com.rensalix.animation;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Makes animations of scene2d actions and of plain steps.
 */
public final class Animations {
    private Animations() {
    }

    /**
     * A step that runs the runnable when its turn comes and finishes at once; the name tells it
     * apart in logs.
     */
    public static Animation fromRunnable(Runnable runnable, String name) {
        return new Animation() {
            @Override
            protected void run(Runnable done) {
                runnable.run();
                done.run();
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    /**
     * Gives the action to the actor when started; finishes once the actor has acted it out.
     */
    public static Animation fromAction(Actor actor, Action action) {
        return new Animation() {
            @Override
            protected void run(Runnable done) {
                actor.addAction(Actions.sequence(action, Actions.run(done)));
            }
        };
    }
}
