/*
 * Builds each hit as a map of Measurement Protocol keys. Unlike Google Analytics, these builders
 * share no HitBuilder base class and offer only these setters.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders: each builds a hit as its parameters.
 */
public final class HitBuilders {
    private HitBuilders() {
    }

    private static Map<String, String> hit(String type) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("&t", type);
        return hit;
    }

    /**
     * An event: category, action, label and value.
     */
    public static final class EventBuilder {
        private final Map<String, String> hit = hit("event");

        public EventBuilder setCategory(String category) {
            hit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }

    /**
     * An exception: its description and whether it was fatal.
     */
    public static final class ExceptionBuilder {
        private final Map<String, String> hit = hit("exception");

        public ExceptionBuilder setDescription(String description) {
            hit.put("&exd", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            hit.put("&exf", fatal ? "1" : "0");
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }

    /**
     * A screen view.
     */
    public static final class ScreenViewBuilder {
        public Map<String, String> build() {
            return hit("screenview");
        }
    }
}
