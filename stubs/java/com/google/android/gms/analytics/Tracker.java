package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: it prints each hit it is sent, as its parameters, to
 * standard output, with the screen name last set.
 */
public class Tracker {
    private String screenName;

    /**
     * Sends a hit built by the HitBuilders.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> params = new LinkedHashMap<>(hit);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        System.out.println("Analytics hit " + params);
    }

    /**
     * Sets the screen name sent with the following hits.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
