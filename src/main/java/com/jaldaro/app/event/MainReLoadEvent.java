package com.jaldaro.app.event;

/**
 * Youth mode changed, so the main screen reloads.
 */
public class MainReLoadEvent {
}
