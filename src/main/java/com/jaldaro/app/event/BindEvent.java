package com.jaldaro.app.event;

/**
 * A withdrawal account was bound.
 */
public class BindEvent {
}
