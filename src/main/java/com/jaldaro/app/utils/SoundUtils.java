package com.jaldaro.app.utils;

import android.content.Context;
import android.media.AudioManager;

import com.jaldaro.app.MyApplication;

/**
 * Volumes for calls: the ring of an incoming call, and the voice stream once connected.
 */
public class SoundUtils {

    private static SoundUtils instance;

    public static synchronized SoundUtils getInstance() {
        if (instance == null) {
            instance = new SoundUtils();
        }
        return instance;
    }

    /**
     * Raises the music stream, on which the ring plays, to at least half when it is lower.
     */
    public void setCallRingVolume() {
        raiseToHalf(AudioManager.STREAM_MUSIC);
    }

    /**
     * Raises the voice-call stream to at least half when it is lower.
     */
    public void setSteamVolume() {
        raiseToHalf(AudioManager.STREAM_VOICE_CALL);
    }

    private void raiseToHalf(int stream) {
        AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int half = am.getStreamMaxVolume(stream) / 2;
        if (am.getStreamVolume(stream) < half) {
            am.setStreamVolume(stream, half, 0);
        }
    }
}
