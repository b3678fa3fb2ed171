/*
 * Runs one channel lookup shared by every resolve call made before it finishes, then answers later
 * calls straight away. The first caller to queue starts the ChannelSource. Its result goes to
 * complete, which may save a valid runtime channel, settles the coordinator and dispatches the
 * decision to each queued ticket outside the lock. Channels handed out come from
 * RegistrationChannelGate with the lookup settled, so callers get a valid channel or the
 * unattributed value, never the waiting state.
 */
package com.jaldaro.app.attribution;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the registration channel once and hands the result to every
 * waiting caller.
 */
public final class RegistrationChannelCoordinator {
    private final boolean channelLocked;
    private final String buildChannel;
    private final ChannelStore channelStore;
    private final ChannelSource channelSource;
    private final List<CallbackTicket> callbacks = new ArrayList<>();
    private boolean inFlight;
    private boolean completed;

    /**
     * buildChannel may be null; the channel policy treats null as empty.
     */
    public RegistrationChannelCoordinator(boolean channelLocked,
                                          String buildChannel,
                                          ChannelStore channelStore,
                                          ChannelSource channelSource) {
        if (channelStore == null) {
            throw new IllegalArgumentException("channelStore == null");
        }
        if (channelSource == null) {
            throw new IllegalArgumentException("channelSource == null");
        }
        this.channelLocked = channelLocked;
        this.buildChannel = buildChannel;
        this.channelStore = channelStore;
        this.channelSource = channelSource;
    }

    public RequestHandle resolve(Callback callback) {
        if (callback == null) {
            // A null callback gets an already-cancelled handle and neither queues nor starts a
            // lookup.
            return CallbackTicket.cancelled();
        }
        CallbackTicket ticket = new CallbackTicket(callback);
        String immediateChannel = null;
        boolean start = false;
        synchronized (this) {
            if (completed) {
                // A completed coordinator re-reads the store on each call, so a late caller sees
                // whatever the store holds now.
                immediateChannel = currentDecisionLocked().getChannel();
            } else {
                callbacks.add(ticket);
                if (!inFlight) {
                    inFlight = true;
                    start = true;
                }
            }
        }
        if (immediateChannel != null) {
            ticket.dispatch(immediateChannel);
            return ticket;
        }
        if (start) {
            try {
                // The source may call back synchronously inside request; complete accepts that
                // because inFlight is already set.
                channelSource.request(this::complete);
            } catch (Exception ignored) {
                // A throwing source settles with an empty runtime channel, giving the stored or
                // unattributed result. If the source already completed, this call returns early.
                complete("");
            }
        }
        return ticket;
    }

    public synchronized boolean isInFlight() {
        return inFlight;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    private void complete(String runtimeChannel) {
        String channel;
        List<CallbackTicket> snapshot;
        synchronized (this) {
            // Ignores a second result from the source and any call after settlement.
            if (completed || !inFlight) {
                return;
            }
            // A locked build or an invalid runtime value skips the store write. For example, " 42
            // " is saved as "42", but "042" is not saved.
            if (!channelLocked && AttributionChannelPolicy.isValid(runtimeChannel)) {
                try {
                    channelStore.applyRuntimeChannel(
                            AttributionChannelPolicy.normalize(runtimeChannel));
                } catch (Exception ignored) {
                    // A failing store still lets the lookup complete.
                }
            }
            // Set before the decision is read, so evaluate treats the lookup as settled and cannot
            // return the waiting status.
            completed = true;
            inFlight = false;
            channel = currentDecisionLocked().getChannel();
            snapshot = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        // Callbacks run after the lock is released, so they can call resolve again, which then
        // answers immediately.
        for (CallbackTicket ticket : snapshot) {
            ticket.dispatch(channel);
        }
    }

    /**
     * Must run while holding this object's lock; a failing read counts as no stored channel.
     */
    private RegistrationChannelGate.Decision currentDecisionLocked() {
        String stored;
        try {
            stored = channelStore.readConfirmedChannel();
        } catch (Exception ignored) {
            stored = "";
        }
        return RegistrationChannelGate.evaluate(channelLocked, buildChannel, stored, completed);
    }

    public interface Callback {
        void onResolved(String channel);
    }

    /** Owns one caller's continuation; cancellation prevents only that caller's dispatch. */
    public interface RequestHandle {
        void cancel();

        boolean isCancelled();
    }

    private static final class CallbackTicket implements RequestHandle {
        private Callback callback;
        private boolean cancelled;

        private CallbackTicket(Callback callback) {
            this.callback = callback;
        }

        private static CallbackTicket cancelled() {
            CallbackTicket ticket = new CallbackTicket(null);
            ticket.cancelled = true;
            return ticket;
        }

        @Override
        public synchronized void cancel() {
            cancelled = true;
            callback = null;
        }

        @Override
        public synchronized boolean isCancelled() {
            return cancelled;
        }

        /**
         * Clearing callback under the ticket's lock makes each ticket fire at most once, even when
         * dispatch and cancel race.
         */
        private void dispatch(String channel) {
            Callback current;
            synchronized (this) {
                if (cancelled || callback == null) {
                    return;
                }
                current = callback;
                callback = null;
            }
            try {
                current.onResolved(channel);
            } catch (RuntimeException ignored) {
                // Caller failures must not poison the shared coordinator.
            }
        }
    }

    public interface ResultCallback {
        void onResult(String channel);
    }

    public interface ChannelSource {
        void request(ResultCallback callback) throws Exception;
    }

    public interface ChannelStore {
        String readConfirmedChannel();
        void applyRuntimeChannel(String channel);
    }
}
