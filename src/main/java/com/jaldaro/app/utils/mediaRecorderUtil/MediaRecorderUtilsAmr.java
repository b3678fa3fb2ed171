/*
 * Records the microphone to an AMR-NB file and drives a recording timer on the main thread.
 * startRecord() sets up and starts a MediaRecorder, then a 100 ms tick reports tenths of a second
 * and each whole second. At the length limit the tick reports onMediaRecorderLengthTime(false) and
 * stops posting, while the recorder itself runs until pauseRecord() or release(). pauseRecord()
 * stops the recorder and judges the clip length, saveRecord() hands the file over once, and
 * cleartDataState() deletes it.
 */
package com.jaldaro.app.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records a voice clip as AMR into one file. It ticks every 100 ms and every second, stops at
 * the length limit, and hands the file out through saveRecord().
 */
public class MediaRecorderUtilsAmr {

    public interface OnMediaRecorderDisposeInterfa {
        void onMediaRecorderTime(int time);

        void onMediaRecorder100Time(int time);

        void onMediaRecorderError();

        /**
         * The clip reached the length limit (false) or was too short (true).
         */
        void onMediaRecorderLengthTime(boolean tooShortTime);

        void onMediaRecorderOK(File file);
    }

    // 最短录音时长
    public static final int MIN_LENGTH_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private MediaRecorder mRecorder;
    private File mFile;
    private String mDir;
    private String mFileName;
    private OnMediaRecorderDisposeInterfa mListener;
    /**
     * Length limit in seconds, 60 unless setTimeLength() changes it.
     */
    private int mTimeLength = 60;
    /**
     * Taken from elapsedRealtime, which does not jump when the wall clock is changed, so measured
     * lengths stay correct.
     */
    private long mStartTime;
    /**
     * Highest whole second already reported, so each second goes out exactly once even when a tick
     * runs late.
     */
    private int mLastSecond;
    /**
     * Set only by pauseRecord() for a long enough clip. startRecord(), saveRecord() and
     * cleartDataState() clear it, so a clip is delivered at most once.
     */
    private boolean mHasClip;
    /**
     * Text of the last length problem for the caller to show. It starts as "" and is not reset
     * between recordings.
     */
    private String mToastText = "";

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - mStartTime;
            // Tenths come from real elapsed time, e.g. 2350 ms gives 23 tenths and whole second 2.
            int tenths = (int) (elapsed / 100);
            if (mListener != null) {
                mListener.onMediaRecorder100Time(tenths);
                // The loop catches up on seconds that a delayed tick skipped: moving from 1 to 3
                // reports 2 and then 3.
                while (mLastSecond < tenths / 10) {
                    mLastSecond++;
                    mListener.onMediaRecorderTime(mLastSecond);
                }
            }
            // With the default limit this holds from 60000 ms on. The tick is then not posted
            // again, so progress reports stop there.
            if (elapsed >= mTimeLength * 1000L) {
                mToastText = "最多录制" + mTimeLength + "秒";
                if (mListener != null) {
                    mListener.onMediaRecorderLengthTime(false);
                }
                return;
            }
            mHandler.postDelayed(this, 100);
        }
    };

    public MediaRecorderUtilsAmr(Context context) {
        this.mContext = context;
    }

    public MediaRecorderUtilsAmr init(String dir, String fileName) {
        this.mDir = dir;
        this.mFileName = fileName;
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Maximum length in seconds.
     */
    public void setTimeLength(int seconds) {
        this.mTimeLength = seconds;
    }

    public String getToastText() {
        return mToastText;
    }

    public void startRecord(Context context) {
        release();
        mHasClip = false;
        // Without init(), the app cache directory and the name "voice" are used. mkdirs() does
        // nothing when the folder already exists.
        File dir = new File(mDir != null ? mDir : mContext.getCacheDir().getPath());
        dir.mkdirs();
        // Every recording writes to this same path again.
        mFile = new File(dir, mFileName != null ? mFileName : "voice");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare() and start(). Any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failed setup frees the native recorder and leaves mRecorder null, so a later
            // pauseRecord() returns false.
            recorder.release();
            if (mListener != null) {
                mListener.onMediaRecorderError();
            }
            return;
        }
        mRecorder = recorder;
        // The start time and the second counter are set only after start() has succeeded.
        mStartTime = SystemClock.elapsedRealtime();
        mLastSecond = 0;
        mHandler.postDelayed(mTick, 100);
    }

    /**
     * Stops recording. true when a clip of at least one second is ready for saveRecord().
     */
    public boolean pauseRecord() {
        // The tick is removed first so no progress arrives after the stop.
        mHandler.removeCallbacks(mTick);
        if (mRecorder == null) {
            return false;
        }
        long length = SystemClock.elapsedRealtime() - mStartTime;
        boolean stopped = true;
        try {
            // stop() throws a RuntimeException when no valid audio was captured, such as right
            // after start. Such a clip counts as not kept.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        // For example, a stop after 800 ms gives false and the too-short text, while 1500 ms with
        // a clean stop gives true.
        mHasClip = stopped && length >= MIN_LENGTH_MS;
        if (!mHasClip) {
            mToastText = "录音时间太短";
        }
        return mHasClip;
    }

    /**
     * Hands the finished clip to the listener.
     */
    public void saveRecord() {
        // The flag is cleared before the callback, so a second call does nothing.
        if (mHasClip && mFile != null && mListener != null) {
            mHasClip = false;
            mListener.onMediaRecorderOK(mFile);
        }
    }

    /**
     * Drops the clip.
     */
    public void cleartDataState() {
        mHasClip = false;
        if (mFile != null) {
            // Deletes the file whether or not a clip was kept.
            mFile.delete();
        }
    }

    public void release() {
        // Unlike pauseRecord(), this leaves mHasClip and the file untouched, so a finished clip
        // can still be saved after release().
        mHandler.removeCallbacks(mTick);
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
