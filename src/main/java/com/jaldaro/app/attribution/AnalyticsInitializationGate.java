/*
 * Runs an analytics initializer until it first succeeds. Later calls return true without rerunning
 * it. A null initializer, a blank key, an invalid channel or a thrown RuntimeException returns
 * false and leaves the gate open for another attempt.
 */
package com.jaldaro.app.attribution;

public final class AnalyticsInitializationGate {
    private boolean initialized;

    public synchronized boolean initialize(String appKey, String channel, Initializer initializer) {
        if (initialized) {
            return true;
        }
        if (initializer == null
                || isBlank(appKey)
                || !AttributionChannelPolicy.isValid(channel)) {
            return false;
        }
        try {
            // The initializer receives the trimmed channel, not the raw argument.
            initializer.initialize(appKey, AttributionChannelPolicy.normalize(channel));
            initialized = true;
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public interface Initializer {
        void initialize(String appKey, String channel);
    }
}
