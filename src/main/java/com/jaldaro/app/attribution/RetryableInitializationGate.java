/*
 * Guards a no-argument initializer so it succeeds once. Calls after success return true without
 * running it, and a null initializer or a RuntimeException returns false so a later call can
 * retry.
 */
package com.jaldaro.app.attribution;

/** Marks an initializer complete only after it returns without throwing. */
public final class RetryableInitializationGate {
    private boolean initialized;

    public synchronized boolean initialize(Initializer initializer) {
        if (initialized) {
            return true;
        }
        if (initializer == null) {
            return false;
        }
        try {
            initializer.initialize();
            initialized = true;
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public interface Initializer {
        void initialize();
    }
}
