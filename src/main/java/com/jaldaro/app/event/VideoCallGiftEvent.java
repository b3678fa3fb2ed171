package com.jaldaro.app.event;

/**
 * IM msg_video_gift_tip during a video call, read from its msg_obj by Gson.
 */
public class VideoCallGiftEvent {
}
