/*
 * Gates call teardown for one channel at a time: begin opens a channel, claimServer and claimRtc
 * race to claim its release, and complete moves it into a single recently-ended slot. All methods
 * share that state under the object's lock and compare ids after trimming, so null or blank ids
 * are refused. Only one channel can be active at once; a channel that has just ended can neither
 * restart nor be claimed by RTC, but it can still match one server packet.
 */
package com.jaldaro.app.callhelper;

/**
 * Tracks the termination lifecycle of a single active call channel.
 * <p>
 * Termination packets from the server and RTC callbacks must match the active channel id;
 * only the first claim releases resources. After completion, the most recently completed
 * channel may still receive one server terminal packet, and it cannot be started again
 * while it is the most recent one.
 * </p>
 */
public final class CallSessionTerminationGate {

    public enum Decision {
        CLAIMED_ACTIVE,
        MATCHED_RECENTLY_ENDED,
        DUPLICATE,
        STALE,
        INVALID
    }

    private String activeChannelId;
    private boolean activeClaimed;
    private boolean activeServerSeen;
    private String recentChannelId;
    private boolean recentServerSeen;

    /**
     * Returns true when the id is already active, so a repeated begin is harmless; otherwise a new
     * channel starts only when none is active and it differs from the most recently completed one.
     */
    public synchronized boolean begin(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null) {
            return false;
        }
        if (normalized.equals(activeChannelId)) {
            return true;
        }
        if (activeChannelId != null) {
            return false;
        }
        if (normalized.equals(recentChannelId)) {
            return false;
        }
        activeChannelId = normalized;
        activeClaimed = false;
        activeServerSeen = false;
        return true;
    }

    public synchronized boolean isActive(String channelId) {
        String normalized = normalize(channelId);
        return normalized != null && normalized.equals(activeChannelId);
    }

    public synchronized boolean canDeliverTerminal(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null) {
            return false;
        }
        if (activeChannelId != null) {
            return activeChannelId.equals(normalized);
        }
        return recentChannelId != null && recentChannelId.equals(normalized);
    }

    public synchronized Decision claimServer(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null) {
            return Decision.INVALID;
        }
        if (activeChannelId != null) {
            if (!activeChannelId.equals(normalized)) {
                return Decision.STALE;
            }
            // If RTC claimed first, the server packet is a duplicate but is still recorded, so
            // after complete the recent channel answers any later server packet with DUPLICATE
            // instead of MATCHED_RECENTLY_ENDED.
            if (activeServerSeen || activeClaimed) {
                activeServerSeen = true;
                return Decision.DUPLICATE;
            }
            activeServerSeen = true;
            activeClaimed = true;
            return Decision.CLAIMED_ACTIVE;
        }
        if (normalized.equals(recentChannelId)) {
            if (recentServerSeen) {
                return Decision.DUPLICATE;
            }
            recentServerSeen = true;
            return Decision.MATCHED_RECENTLY_ENDED;
        }
        return Decision.STALE;
    }

    public synchronized Decision claimRtc(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null) {
            return Decision.INVALID;
        }
        if (activeChannelId == null) {
            // With nothing active, RTC callbacks never claim: the recent channel's id reads as
            // DUPLICATE, and any other id reads as STALE.
            return normalized.equals(recentChannelId) ? Decision.DUPLICATE : Decision.STALE;
        }
        if (!activeChannelId.equals(normalized)) {
            return Decision.STALE;
        }
        if (activeClaimed) {
            return Decision.DUPLICATE;
        }
        activeClaimed = true;
        return Decision.CLAIMED_ACTIVE;
    }

    public synchronized boolean complete(String channelId) {
        String normalized = normalize(channelId);
        if (normalized == null || !normalized.equals(activeChannelId)) {
            return false;
        }
        // The recent slot is overwritten here and nowhere else, so after channel B completes, the
        // earlier channel A may begin again.
        recentChannelId = activeChannelId;
        recentServerSeen = activeServerSeen;
        activeChannelId = null;
        activeClaimed = false;
        activeServerSeen = false;
        return true;
    }

    private static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
