/*
 * Uses the build channel if flagged valid, else the runtime one, and returns it trimmed when it
 * passes the digit check, otherwise an empty string.
 */
package com.jaldaro.app.attribution;

public final class AnalyticsChannelPolicy {
    private AnalyticsChannelPolicy() {
    }

    public static String select(boolean buildChannelValid, String buildChannel, String runtimeChannel) {
        String channel = buildChannelValid ? buildChannel : runtimeChannel;
        return AttributionChannelPolicy.isValid(channel)
                ? AttributionChannelPolicy.normalize(channel)
                : "";
    }
}
