package com.rensalix.animation;

import java.util.List;

/**
 * Runs its parts together and finishes when the last of them has finished; with no parts it
 * finishes at once.
 */
public final class SequenceAnimation extends Animation {
    private final List<Animation> parts;
    private int running;

    public SequenceAnimation(List<Animation> parts) {
        this.parts = parts;
    }

    @Override
    protected void run(Runnable done) {
        running = parts.size();
        if (running == 0) {
            done.run();
        }
        for (Animation part : parts) {
            part.run(() -> {
                if (--running == 0) {
                    done.run();
                }
            });
        }
    }
}
