package com.rensalix.di;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.Executor;

/** Runs tasks by posting them to the libGDX application thread. */
final class MainThreadExecutor implements Executor {

  private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

  private MainThreadExecutor() {}

  public static Executor getInstance() {
    return INSTANCE;
  }

  @Override
  public void execute(Runnable command) {
    // Gdx.app must already be set when this runs. The command runs later on the application
    // thread, not inside this call.
    Gdx.app.postRunnable(command);
  }
}
