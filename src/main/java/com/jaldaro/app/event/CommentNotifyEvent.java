package com.jaldaro.app.event;

/**
 * IM told that someone commented on the user's moments.
 */
public class CommentNotifyEvent {
}
