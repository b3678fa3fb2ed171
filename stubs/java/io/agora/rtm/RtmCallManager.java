/** Stand-in for Agora RTM 1.x (not served; signalling server not rebuilt): invitations are reported as sent, but no peer ever receives or answers them. */
package io.agora.rtm;

public class RtmCallManager {

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /**
     * After a successful send no listener event follows here, whereas the SDK then calls
     * onLocalInvitationReceivedByPeer, or onLocalInvitationFailure when the peer cannot be
     * reached.
     */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        boolean loggedIn = client.isLoggedIn();
        client.post(() -> {
            if (callback == null) {
                return;
            }
            if (loggedIn) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new ErrorInfo(RtmClient.ERR_NOT_LOGGED_IN, "not logged in"));
            }
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        client.post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null) {
                listener.onLocalInvitationCanceled(invitation);
            }
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        client.post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null) {
                listener.onRemoteInvitationAccepted(invitation);
            }
        });
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        client.post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null) {
                listener.onRemoteInvitationRefused(invitation);
            }
        });
    }
}
