package com.rensalix.animation;

/**
 * Something shown over time on the view. Nothing runs until {@link #start()}; {@link #then}
 * chains another animation to run after this one has finished.
 */
public abstract class Animation {

    /**
     * Begins this animation and runs done once it has finished.
     */
    protected abstract void run(Runnable done);

    public final Animation then(Animation next) {
        Animation first = this;
        return new Animation() {
            @Override
            protected void run(Runnable done) {
                first.run(() -> next.run(done));
            }
        };
    }

    public final void start() {
        run(() -> {
        });
    }
}
