/*
 * Ranks the channel sources for registration. A valid build channel wins when the build is locked,
 * and a valid stored runtime channel wins when it is not. Otherwise the result is the unattributed
 * value once the lookup has settled, and a waiting status before that.
 */
package com.jaldaro.app.attribution;

/**
 * Decides which channel registration may submit, or whether it must still wait
 * for the runtime channel lookup.
 */
public final class RegistrationChannelGate {
    /**
     * Its leading zero makes it fail AttributionChannelPolicy.isValid, so it is never taken for a
     * real channel.
     */
    public static final String UNATTRIBUTED_CHANNEL = "0";

    private RegistrationChannelGate() {
    }

    public static Decision evaluate(boolean lockedByBuild,
                                    String buildChannel,
                                    String storedRuntimeChannel,
                                    boolean runtimeLookupSettled) {
        if (lockedByBuild && AttributionChannelPolicy.isValid(buildChannel)) {
            return Decision.ready(AttributionChannelPolicy.normalize(buildChannel));
        }
        // A locked build with an invalid build channel ignores the stored channel. For example,
        // locked with build "abc" and stored "12" yields UNATTRIBUTED once settled.
        if (!lockedByBuild && AttributionChannelPolicy.isValid(storedRuntimeChannel)) {
            return Decision.ready(AttributionChannelPolicy.normalize(storedRuntimeChannel));
        }
        if (runtimeLookupSettled) {
            return new Decision(Status.UNATTRIBUTED, UNATTRIBUTED_CHANNEL);
        }
        return new Decision(Status.WAITING_FOR_RUNTIME_CHANNEL, "");
    }

    public enum Status {
        WAITING_FOR_RUNTIME_CHANNEL,
        READY,
        UNATTRIBUTED
    }

    public static final class Decision {
        private final Status status;
        private final String channel;

        private Decision(Status status, String channel) {
            this.status = status;
            this.channel = channel;
        }

        private static Decision ready(String channel) {
            return new Decision(Status.READY, channel);
        }

        public boolean canSubmit() {
            return status != Status.WAITING_FOR_RUNTIME_CHANNEL;
        }

        public Status getStatus() {
            return status;
        }

        public String getChannel() {
            return channel;
        }
    }
}
