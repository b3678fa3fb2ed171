/*
 * Holds the channel, the device identifiers and the submitter given to requestReport, and sends
 * one report once every condition lines up. Every update and requestReport funnels into
 * dispatchIfReady. It checks readiness under the object's lock, marks the report in flight,
 * snapshots a payload and calls the submitter outside the lock. The submitter's callback ends the
 * cycle: success is terminal, while failure drops the request and the submitter, so nothing more
 * is sent until requestReport is called again.
 */
package com.jaldaro.app.attribution;

/**
 * Lifecycle for the one-time first-install attribution report.
 *
 * <p>The transport is injected.  A report is sent only once the channel is
 * confirmed and valid and at least one of OAID or IMEI is valid; an invalid
 * identifier is sent as blank.
 */
public final class FirstInstallAttributionReporter {
    private String channel = "";
    private String oaid = "";
    private String imei = "";
    private Submitter submitter;
    private boolean reportRequested;
    /**
     * Set only by updateChannel. Once true, candidates no longer overwrite the channel, and
     * dispatch waits for it even when a candidate is already valid.
     */
    private boolean channelConfirmed;
    /**
     * True from handing a payload to the submitter until its result arrives, so updates in between
     * cannot start a second submission.
     */
    private boolean inFlight;
    private boolean completed;

    public void updateChannel(String channel) {
        synchronized (this) {
            this.channel = AttributionChannelPolicy.normalize(channel);
            channelConfirmed = true;
        }
        dispatchIfReady();
    }

    public void updateChannelCandidate(String channel) {
        synchronized (this) {
            if (!channelConfirmed) {
                this.channel = AttributionChannelPolicy.normalize(channel);
            }
        }
        dispatchIfReady();
    }

    public void updateOaid(String oaid) {
        synchronized (this) {
            this.oaid = normalize(oaid);
        }
        dispatchIfReady();
    }

    public void updateImei(String imei) {
        synchronized (this) {
            this.imei = normalize(imei);
        }
        dispatchIfReady();
    }

    public void requestReport(Submitter submitter) {
        if (submitter == null) {
            throw new IllegalArgumentException("submitter == null");
        }
        synchronized (this) {
            // After completion a new submitter is dropped, so a finished report is never sent
            // again.
            if (completed) {
                return;
            }
            this.submitter = submitter;
            reportRequested = true;
        }
        dispatchIfReady();
    }

    /**
     * Completes the lifecycle without transmitting, for when the persisted
     * first-install gate has already been consumed.
     */
    public synchronized void markCompleted() {
        completed = true;
        inFlight = false;
        reportRequested = false;
        submitter = null;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    private void dispatchIfReady() {
        Submitter submitterSnapshot;
        Payload payload;
        synchronized (this) {
            boolean identifiersReady = isValidOaid(channel, oaid) || isValidImei(channel, imei);
            if (completed
                    || inFlight
                    || !reportRequested
                    || submitter == null
                    || !channelConfirmed
                    || !isValidChannel(channel)
                    || !identifiersReady) {
                return;
            }
            // Claimed before the lock is released, so a concurrent update that sees the same ready
            // state returns early instead of submitting twice.
            inFlight = true;
            submitterSnapshot = submitter;
            payload = new Payload(channel,
                    isValidOaid(channel, oaid) ? oaid : "",
                    isValidImei(channel, imei) ? imei : "");
        }
        // The submitter runs without the lock held, so a slow submitter does not block updates or
        // its own result callbacks.
        try {
            submitterSnapshot.submit(payload, new ResultCallback() {
                @Override
                public void onSuccess() {
                    completeSuccessfully();
                }

                @Override
                public void onFailure() {
                    completeWithFailure();
                }
            });
        } catch (RuntimeException ignored) {
            // A submitter that throws counts as a failed attempt. If it had already reported
            // success, the completed check keeps that result.
            completeWithFailure();
        }
    }

    private synchronized void completeSuccessfully() {
        if (completed) {
            return;
        }
        completed = true;
        inFlight = false;
        reportRequested = false;
        submitter = null;
    }

    private synchronized void completeWithFailure() {
        if (completed) {
            return;
        }
        // Failure also clears the request, so a retry needs a new requestReport call. The channel
        // and identifiers are kept.
        inFlight = false;
        reportRequested = false;
        submitter = null;
    }

    private static boolean isValidChannel(String channel) {
        return AttributionChannelPolicy.isValid(channel);
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    private static boolean isValidValue(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        if ("null".equalsIgnoreCase(value)
                || "unknown".equalsIgnoreCase(value)
                || "undefined".equalsIgnoreCase(value)
                || "n/a".equalsIgnoreCase(value)) {
            return false;
        }
        // Whitespace, hyphens, colons and braces are skipped. The value counts only if something
        // else remains and not all of it is zero. So "00000000-0000" and "{ }" fail, while "0a-00"
        // passes.
        boolean hasVisible = false;
        boolean allZero = true;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isWhitespace(ch) || ch == '-' || ch == ':' || ch == '{' || ch == '}') {
                continue;
            }
            hasVisible = true;
            if (ch != '0') {
                allZero = false;
            }
        }
        return hasVisible && !allZero;
    }

    private static boolean isValidOaid(String channel, String value) {
        if (!isValidValue(value)) {
            return false;
        }
        // Outside channel 5002, any value passing isValidValue is accepted. For 5002 the OAID must
        // be exactly 64 ASCII letters or digits, so a 36-character hyphenated value fails there.
        if (!"5002".equals(channel)) {
            return true;
        }
        if (value.length() != 64) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (!((ch >= '0' && ch <= '9')
                    || (ch >= 'a' && ch <= 'z')
                    || (ch >= 'A' && ch <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidImei(String channel, String value) {
        if (!isValidValue(value)) {
            return false;
        }
        // For channel 5002 the IMEI must be exactly 15 ASCII digits; other channels accept any
        // value passing isValidValue.
        if (!"5002".equals(channel)) {
            return true;
        }
        if (value.length() != 15) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }

    public interface Submitter {
        void submit(Payload payload, ResultCallback resultCallback);
    }

    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Built inside dispatchIfReady from the current fields, so later updates do not change a
     * report already handed to the submitter.
     */
    public static final class Payload {
        private final String channel;
        private final String oaid;
        private final String imei;

        private Payload(String channel, String oaid, String imei) {
            this.channel = channel;
            this.oaid = oaid;
            this.imei = imei;
        }

        public String getChannel() {
            return channel;
        }

        public String getOaid() {
            return oaid;
        }

        public String getImei() {
            return imei;
        }
    }
}
