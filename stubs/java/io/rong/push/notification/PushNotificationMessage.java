package io.rong.push.notification;

/** Stand-in for the RongCloud push SDK (not served): the text and data of a push notification. */
public class PushNotificationMessage {
    private final String pushContent;
    private final String pushData;
    private final String extra;

    public PushNotificationMessage(String pushContent, String pushData, String extra) {
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.extra = extra;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }
}
