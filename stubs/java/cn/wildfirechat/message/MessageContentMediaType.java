package cn.wildfirechat.message;

/** Stand-in for the Wildfire IM client SDK (not served). */
public enum MessageContentMediaType {
    GENERAL, IMAGE, VOICE, VIDEO
}
