package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * Stand-in for the StartApp SDK's ad: it has no ad to show on a back press.
 */
public final class StartAppAd {
    private StartAppAd() {
    }

    public static void onBackPressed(Activity activity) {
    }
}
