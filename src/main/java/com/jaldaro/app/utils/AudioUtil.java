package com.jaldaro.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.provider.Settings;

/**
 * One shared player for voice intros and voice messages. Starting a new clip stops the last one.
 */
public class AudioUtil {

    public interface EventListener {
        void onStop();

        void onDuration(int duration);

        /**
         * Called when the clip starts: whether it may go on in the floating voice window.
         */
        void haveWindowPermission(boolean haveWindowPermission);
    }

    private static AudioUtil instance;
    private MediaPlayer mPlayer;
    private EventListener mListener;

    public static synchronized AudioUtil getInstance() {
        if (instance == null) {
            instance = new AudioUtil();
        }
        return instance;
    }

    public void setEventListener(EventListener listener) {
        this.mListener = listener;
    }

    /**
     * Plays a remote voice intro; it keeps playing in the floating window, which needs the
     * overlay permission. Without it the clip is not played.
     */
    public void play(Context context, String url) {
        start(context, url, true);
    }

    public void playLocal(Context context, String path) {
        start(context, path, false);
    }

    public void playVoice(Context context, String url) {
        start(context, url, false);
    }

    private void start(Context context, String source, boolean needWindow) {
        stop();
        if (source == null || source.isEmpty()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(source);
            player.setOnPreparedListener(mp -> {
                if (mp != mPlayer) {
                    return;
                }
                boolean allowed = !needWindow || Settings.canDrawOverlays(context);
                if (mListener != null) {
                    mListener.haveWindowPermission(allowed);
                }
                if (!allowed) {
                    stop();
                    return;
                }
                mp.start();
                if (mListener != null) {
                    mListener.onDuration(mp.getDuration() / 1000);
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mPlayer) {
                    stop();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mPlayer) {
                    stop();
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Stops and releases the current clip, and tells the listener.
     */
    public void stop() {
        MediaPlayer player = mPlayer;
        if (player == null) {
            return;
        }
        mPlayer = null;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        if (mListener != null) {
            mListener.onStop();
        }
    }
}
