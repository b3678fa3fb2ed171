/*
 * Builds a channel id from the caller and callee ids, a random eight-character nonce and an
 * optional video marker, and rejects any id longer than the 32-character column.
 */
package com.jaldaro.app.callhelper;

import java.util.UUID;

/**
 * Creates direct-call channel ids inside the existing call channels column.
 */
public final class CallChannelIdFactory {

    public static final int MAX_DATABASE_LENGTH = 32;
    private static final int NONCE_LENGTH = 8;

    private CallChannelIdFactory() {
    }

    public static String create(int callerId, int calleeId, boolean video) {
        if (callerId <= 0 || calleeId <= 0) {
            throw new IllegalArgumentException("callerId and calleeId must be positive");
        }
        // Takes the first 8 hex digits of a random UUID with its hyphens removed; for ids 12 and
        // 345 the id is 15 characters long, or 17 with the video suffix.
        String nonce = UUID.randomUUID()
                .toString()
                .replace("-", "")
                .substring(0, NONCE_LENGTH);
        String channelId = callerId + "|" + calleeId + "|" + nonce + (video ? "|1" : "");
        if (channelId.length() > MAX_DATABASE_LENGTH) {
            throw new IllegalArgumentException("channelId exceeds legacy database width");
        }
        return channelId;
    }
}
