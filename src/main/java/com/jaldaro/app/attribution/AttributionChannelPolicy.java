package com.jaldaro.app.attribution;

/**
 * Normalizes and validates attribution channels.
 *
 * <p>Only a positive channel token of 1..10 digits without a leading zero is
 * accepted.
 */
public final class AttributionChannelPolicy {
    private AttributionChannelPolicy() {
    }

    /**
     * Applies a runtime channel only when the build is not locked to a channel
     * and the build channel is either invalid or equal to the runtime channel.
     */
    public static boolean shouldApplyRuntimeChannel(boolean lockedByBuild,
                                                    String buildChannel,
                                                    String runtimeChannel) {
        // A valid build channel blocks a different runtime channel. Equality compares trimmed
        // values, so " 12" matches "12".
        return !lockedByBuild
                && isValid(runtimeChannel)
                && (!isValid(buildChannel)
                || normalize(buildChannel).equals(normalize(runtimeChannel)));
    }

    public static String normalize(String value) {
        // Null becomes empty, so validation and comparison never see null.
        return value == null ? "" : value.trim();
    }

    public static boolean isValid(String value) {
        String normalized = normalize(value);
        // The leading-zero check rejects "0" and "012". The ten-digit cap makes 9999999999 the
        // largest accepted token.
        if (normalized.isEmpty() || normalized.length() > 10 || normalized.charAt(0) == '0') {
            return false;
        }
        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            if (ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }
}
