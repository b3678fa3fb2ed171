package com.jaldaro.app.event;

/**
 * The stored profile (Shareds myInfo) was updated.
 */
public class UndateUserInfoEvent {
}
