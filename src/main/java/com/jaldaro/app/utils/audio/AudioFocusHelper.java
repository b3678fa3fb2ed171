/*
 * Keeps one process-wide wrapper that requests transient audio focus with startFocus() and gives
 * it back with stopFocus(). Both calls use the same listener object, which is how the system
 * matches the abandon to the request. The listener's callback does nothing, so focus changes are
 * not acted on.
 */
package com.jaldaro.app.utils.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes the audio focus while a voice message is recorded, so other players pause.
 */
public class AudioFocusHelper {

    private static AudioFocusHelper instance;
    private final AudioManager mAudioManager;
    private final AudioManager.OnAudioFocusChangeListener mListener = focusChange -> {
    };

    private AudioFocusHelper(Context context) {
        // The application context is used so the singleton does not keep the Activity that first
        // asked for it.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusHelper(context);
        }
        return instance;
    }

    public void startFocus() {
        if (mAudioManager != null) {
            // Transient gain asks for a short-lived focus, so other players can pause and then
            // resume afterwards.
            mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void stopFocus() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mListener);
        }
    }
}
