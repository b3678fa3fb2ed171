package cn.wildfirechat.model;

/** Stand-in for the Wildfire IM client SDK (not served). */
public class UnreadCount {
    public int unread;
}
