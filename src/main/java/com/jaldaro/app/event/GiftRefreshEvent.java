package com.jaldaro.app.event;

/**
 * The gift list was loaded again.
 */
public class GiftRefreshEvent {
}
