package com.appbrain;

import android.app.Activity;

/**
 * Stand-in for the AppBrain SDK's interstitial ad (its name is hidden in the SDK). It has no ad to
 * show, so it never takes a back press.
 */
public class h_2 {
    /**
     * Shows the interstitial over the activity; true when one was shown.
     */
    public boolean b(Activity activity) {
        return false;
    }
}
