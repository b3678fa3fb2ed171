/*
 * Process-wide holder for the details of a call being ended: channel id, peer user id, call type,
 * and whether the end came from the local side. All of these are read and written through getters
 * and setters on one shared instance, and clearData resets every field except callType.
 */
package com.jaldaro.app.callhelper;

public class AgoraEndCallHelper {
    private static AgoraEndCallHelper helper;
    private int callType;
    private String channel_id;
    private boolean isFormLocal;
    private int userId;

    /**
     * Creates the instance on first use; later calls return the stored one.
     */
    public static AgoraEndCallHelper getInstance() {
        if (helper == null) {
            synchronized (AgoraEndCallHelper.class) {
                helper = new AgoraEndCallHelper();
            }
        }
        return helper;
    }

    public void clearData() {
        userId = 0;
        isFormLocal = false;
        // Leaves an empty string rather than null, so getChannel_id returns "" after clearing;
        // before any set it returns null.
        channel_id = "";
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    //0 通话 1 视频
    public int getCallType() {
        // Collapses the stored value to 0 or 1. A stored 0 stays 0, and any other value, such as
        // CALL_VIDEO (100), returns 1.
        return callType == 0 ? 0 : 1;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isFormLocal() {
        return isFormLocal;
    }

    public void setFormLocal(boolean formLocal) {
        isFormLocal = formLocal;
    }
}
