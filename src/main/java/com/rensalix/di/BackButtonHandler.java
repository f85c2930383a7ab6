package com.rensalix.di;

import android.app.Activity;

import com.appbrain.h_2;
import com.badlogic.gdx.Gdx;
import com.rensalix.ads.AdSettings;
import com.rensalix.util.RandomUtils;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Handles the back press. An ad may take it over before the app exits.
 */
public final class BackButtonHandler implements BackButtonListener {
    private final AdSettings settings;
    public h_2 interstitialAd;
    public Activity activity;

    @Override
    public final void onBackPressed() {
        if (activity == null) {
            exitApp();
            return;
        }

        // Give an ad the chance to handle the back press before the app exits
        if (settings.isAdsEnabled() && RandomUtils.chance(80)) {
            // When this branch runs, StartApp handles the press and the app still exits below. The
            // interstitial is tried only when ads are enabled and this branch is skipped.
            StartAppAd.onBackPressed(activity);
        } else if (settings.isAdsEnabled() && interstitialAd != null && interstitialAd.b(activity)) {
            // A true result from the interstitial stops the exit.
            return;
        }

        exitApp();
    }

    private static void exitApp() {
        Gdx.app.exit();
    }

    public BackButtonHandler(AdSettings settings) {
        this.settings = settings;
    }
}
