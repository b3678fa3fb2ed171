package com.jaldaro.app.event;

/**
 * A manual identity verification was submitted.
 */
public class SumbitCardEvent {
}
