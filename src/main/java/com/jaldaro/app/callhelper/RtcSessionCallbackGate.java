package com.jaldaro.app.callhelper;

/**
 * Admits at most one RTC callback flow for a channel. After that session ends, its own terminal
 * callbacks may still be delivered until a new session begins. A future channel is represented
 * by a distinct generation, so stale teardown from an older flow cannot close it.
 */
public final class RtcSessionCallbackGate {

    public static final class Token {
        private final String channelId;
        private final long generation;

        private Token(String channelId, long generation) {
            this.channelId = channelId;
            this.generation = generation;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    private long nextGeneration;
    private Token active;
    private Token recent;

    /**
     * Always replaces active. A previous active token is dropped without becoming recent, so its
     * terminal callbacks are rejected afterwards.
     */
    public synchronized Token begin(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null) {
            throw new IllegalArgumentException("channelId is required");
        }
        // Each begin gets a new generation, so reusing a channel id still yields a token that
        // differs from earlier ones.
        active = new Token(normalized, ++nextGeneration);
        return active;
    }

    public synchronized boolean isCurrent(Token token) {
        return same(active, token);
    }

    public synchronized boolean end(Token token) {
        if (!same(active, token)) {
            return false;
        }
        recent = active;
        active = null;
        return true;
    }

    public synchronized boolean canDeliverTerminal(Token token) {
        // recent is honoured only while no session is active.
        return same(active, token) || active == null && same(recent, token);
    }

    private static boolean same(Token left, Token right) {
        // Both generation and channel id must match, and a null token never matches.
        return left != null
                && right != null
                && left.generation == right.generation
                && left.channelId.equals(right.channelId);
    }

    private static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
