package cn.wildfirechat.message.core;

/** Stand-in for the Wildfire IM client SDK (not served). */
public enum MessageDirection {
    Send, Receive
}
