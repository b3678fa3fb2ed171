/*
 * Callbacks reporting start, pause, stop and completion of audio playback, each carrying the
 * playing Uri.
 */
package com.jaldaro.app.utils;

import android.net.Uri;

public interface IAudioPlayListener {

    /**
     * 开始播放语音的回调
     */
    void onStart(Uri uri);

    /**
     * 语音播放暂停的回调
     */
    void onPause(Uri uri);

    /**
     * 语音播放停止的回调
     */
    void onStop(Uri uri);

    /**
     * 语音播放完成的回调
     */
    void onComplete(Uri uri);
}
