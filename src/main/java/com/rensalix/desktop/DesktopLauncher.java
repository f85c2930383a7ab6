/*
 * Builds the object graph for Platform.DESKTOP, takes the game from it and runs it in an LWJGL3
 * window of 640 by 688 with audio turned off.
 */
package com.rensalix.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.google.android.gms.analytics.Tracker;
import com.rensalix.di.AppComponentImpl;
import com.rensalix.platform.Platform;

/**
 * Starts the desktop build of the game in a window.
 */
public final class DesktopLauncher {
    private DesktopLauncher() {
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Chess");
        config.setWindowedMode(640, 688);
        config.disableAudio(true);
        // With Platform.DESKTOP, the graph's board state reports ads as off.
        new Lwjgl3Application(AppComponentImpl.create(Platform.DESKTOP, new Tracker()).createGame(),
                config);
    }
}
