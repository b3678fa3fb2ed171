/*
 * An inline video player built in code on a platform VideoView, with a centred start button and a
 * bottom-right length label on top. setUp only records the url. play() loads the url into the
 * VideoView the first time and marks the loaded url in the VideoView tag, so later plays resume
 * instead of reloading. release, playback errors and detaching all clear that tag. Host code
 * drives pause and resume through onVideoPause/onVideoResume, and setParams feeds onMeasure the
 * video size for the player height.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

/**
 * Small inline video player on the platform VideoView: a start button over the video, the length
 * in a corner, optional looping. setParams sizes the player to the video's aspect ratio.
 */
public class SmallGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView startButton;
    private final TextView durationView;
    private String url;
    private boolean looping;
    /**
     * When true, the container swallows every touch. It intercepts and consumes touches without
     * calling super, so neither the start button nor tap-to-pause runs.
     */
    private boolean notCanTouch;
    /**
     * Set only when onVideoPause actually paused playback, so onVideoResume does not start a video
     * paused by a tap or never started.
     */
    private boolean pausedByHost;
    private int videoWidth, videoHeight;
    private int playPosition = -1;
    private String playTag = "";
    private VideoAllCallBack callBack;

    public SmallGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        durationView.setTextSize(12);
        // A 48dp button gives 6dp of padding around the label.
        int pad = size / 8;
        durationView.setPadding(pad, pad, pad, pad);
        addView(durationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));

        startButton.setOnClickListener(v -> play());
        // Tapping elsewhere on the player toggles playback: while playing it pauses and shows the
        // button, otherwise it plays.
        setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                startButton.setVisibility(View.VISIBLE);
            } else {
                play();
            }
        });
        videoView.setOnPreparedListener(mp -> {
            // Looping is applied at prepare time, so setLooping takes effect for the next video
            // prepared, not one already prepared.
            mp.setLooping(looping);
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            startButton.setVisibility(View.VISIBLE);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            videoView.setTag(null);
            startButton.setVisibility(View.VISIBLE);
            // Returning true marks the error handled, so the completion listener is not called.
            // Clearing the tag makes the next play reload the url.
            return true;
        });
    }

    /**
     * cacheWithPlay and title are accepted for the callers' sake; the platform player streams
     * the url as it is.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        // Rebinding the same non-null url keeps the current playback. Any other value, null
        // included, stops and clears the player first.
        if (url != null && url.equals(this.url)) {
            return;
        }
        release();
        this.url = url;
    }

    private void play() {
        if (url == null) {
            return;
        }
        // The tag holds the url already loaded, so playing the same url again continues from its
        // position instead of reloading.
        if (!url.equals(videoView.getTag())) {
            videoView.setVideoPath(url);
            videoView.setTag(url);
        }
        videoView.start();
        startButton.setVisibility(View.GONE);
    }

    public View getStartButton() {
        return startButton;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setNotCanTouch(boolean notCanTouch) {
        this.notCanTouch = notCanTouch;
    }

    public void setParams(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    public void setDuration(int seconds) {
        // Minutes are not capped at 59: 125 gives 02:05 and 3725 gives 62:05.
        durationView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setVisibility(View.VISIBLE);
            pausedByHost = true;
        }
    }

    /**
     * Goes on only with a video that onVideoPause() paused.
     */
    public void onVideoResume() {
        if (pausedByHost) {
            pausedByHost = false;
            play();
        }
    }

    public void release() {
        videoView.stopPlayback();
        // Clears the tag so the next play() reloads the url from the start.
        videoView.setTag(null);
        pausedByHost = false;
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return notCanTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return notCanTouch || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact width is handled; otherwise the incoming height spec is used as it is.
        if (videoWidth > 0 && videoHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Tall videos are cut at 4:3 (portrait), wide ones keep their own ratio.
            int height = Math.min(width * videoHeight / videoWidth, width * 4 / 3);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public interface VideoAllCallBack {
        void onPrepared(String url);

        void onAutoComplete(String url);
    }
}
