package cn.wildfirechat.message.core;

/** Stand-in for the Wildfire IM client SDK (not served): Sending/Sent/Send_Failure for sent messages, Unread/Readed for received ones. */
public enum MessageStatus {
    Sending, Sent, Send_Failure, Unread, Readed
}
