package com.jaldaro.app.event;

/**
 * The user went to grant the floating-window permission.
 */
public class OpenWindowEvent {
}
