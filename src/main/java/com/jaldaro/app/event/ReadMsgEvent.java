package com.jaldaro.app.event;

/**
 * Unread counts changed.
 */
public class ReadMsgEvent {
}
