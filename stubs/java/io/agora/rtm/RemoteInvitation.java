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
