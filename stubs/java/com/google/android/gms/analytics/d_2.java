package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders (HitBuilders): each builds a hit as its parameters.
 */
public final class d_2 {
    private d_2() {
    }

    private static Map<String, String> hit(String type) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("&t", type);
        return hit;
    }

    /**
     * An event: category, action, label and value.
     */
    public static final class a_2 {
        private final Map<String, String> hit = hit("event");

        public a_2 a(String category) {
            hit.put("&ec", category);
            return this;
        }

        public a_2 b(String action) {
            hit.put("&ea", action);
            return this;
        }

        public a_2 c(String label) {
            hit.put("&el", label);
            return this;
        }

        public a_2 a(long value) {
            hit.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> a() {
            return new LinkedHashMap<>(hit);
        }
    }

    /**
     * An exception: its description, not fatal.
     */
    public static final class b_2 {
        private final Map<String, String> hit = hit("exception");

        public b_2 a(String description) {
            hit.put("&exd", description);
            return this;
        }

        public b_2 b() {
            hit.put("&exf", "0");
            return this;
        }

        public Map<String, String> a() {
            return new LinkedHashMap<>(hit);
        }
    }

    /**
     * A screen view.
     */
    public static final class d_3 {
        public Map<String, String> a() {
            return hit("screenview");
        }
    }
}
