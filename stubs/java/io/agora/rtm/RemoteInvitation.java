/** Stand-in for Agora RTM 1.x (not served; signalling server not rebuilt): an incoming call invitation; none arrives without the server. */
package io.agora.rtm;

public class RemoteInvitation {

    private final String callerId;
    private final String channelId;
    private final String content;
    private final int state = 0;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    /** The invitation the signalling server would hand to the callee's listener (no server here). */
    public static RemoteInvitation fromServer(String callerId, String channelId, String content) {
        return new RemoteInvitation(callerId, channelId, content);
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }
}
