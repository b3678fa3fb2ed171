/*
 * Plays one audio file at a time through a shared MediaPlayer and counts playback seconds on the
 * main thread. play() first stops any earlier clip, then prepares the new one asynchronously. Once
 * prepared, the clip starts and a Handler tick reports 1, 2, 3… seconds to the listener.
 * Completion, a player error or a setup exception all end in stop(), which cancels the tick and
 * releases the player before onMediaPlayerOk or onMediaPlayerError is called.
 */
package com.jaldaro.app.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays back a recorded voice clip and reports each played second.
 */
public class MediaPlayerUtils {

    public interface OnMediaPlayerUtilsInterfa {
        void onMediaPlayerTime(int time);

        void onMediaPlayerError();

        void onMediaPlayerOk();
    }

    private static MediaPlayerUtils instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private OnMediaPlayerUtilsInterfa mListener;
    /**
     * Seconds reported so far for the current clip, reset to 0 by play().
     */
    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Counting goes by posted 1000 ms steps rather than the player's position, and repeats
            // until stop() removes the tick.
            mSeconds++;
            if (mListener != null) {
                mListener.onMediaPlayerTime(mSeconds);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public static synchronized MediaPlayerUtils getMediaPlayerUtils() {
        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.mListener = listener;
    }

    public void play(Context context, String path) {
        // Stopping first cancels the earlier tick and frees the earlier player, so two clips never
        // play or count at once.
        stop();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mSeconds = 0;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                mp.start();
                // The first tick is posted only after start(), so time 1 arrives about one second
                // into actual playback.
                mHandler.postDelayed(mTick, 1000);
            });
            player.setOnCompletionListener(mp -> {
                stop();
                if (mListener != null) {
                    mListener.onMediaPlayerOk();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                if (mListener != null) {
                    mListener.onMediaPlayerError();
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for a bad path. The new player is then released through
            // stop() and the listener gets the error.
            stop();
            if (mListener != null) {
                mListener.onMediaPlayerError();
            }
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        if (mPlayer != null) {
            try {
                // stop() throws IllegalStateException on a player that never reached a prepared or
                // started state. It is caught here so that release() still runs.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Forgets the listener, once its screen is gone.
     */
    public void empty() {
        // Only the listener is cleared. A clip still playing keeps playing, but its ticks and its
        // end are no longer reported.
        mListener = null;
    }
}
