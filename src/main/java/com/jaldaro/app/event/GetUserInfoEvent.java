package com.jaldaro.app.event;

/**
 * The user's own profile should be loaded again.
 */
public class GetUserInfoEvent {
}
