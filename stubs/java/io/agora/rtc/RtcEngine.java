/** Stand-in for Agora RTC 3.7 (served SDK is native and lacks the 3.7 calls; media servers and devices not rebuilt): settings are kept and joinChannel answers onJoinChannelSuccess; no media flows and no peer joins. */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.ContentInspectConfig;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {

    private static final int ERR_OK = 0;
    private static final int ERR_NOT_READY = -3;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs mContext and mAppId");
        }
        return new RtcEngine(config);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static String getSdkVersion() {
        return "3.7.0-standin";
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        // With uid 0 a random uid from 1 to Integer.MAX_VALUE - 1 is drawn locally here; the SDK
        // has its server assign one and reports it in onJoinChannelSuccess.
        int localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        long start = System.currentTimeMillis();
        main.post(() -> {
            if (handler != null && channelName.equals(channel)) {
                handler.onJoinChannelSuccess(channelName, localUid, (int) (System.currentTimeMillis() - start));
            }
        });
        return ERR_OK;
    }

    public int leaveChannel() {
        channel = null;
        return ERR_OK;
    }

    /**
     * These setup calls do nothing and return 0 in this stub, whatever the arguments; the SDK
     * applies them to the engine and reports bad input with negative codes.
     */
    public int setChannelProfile(int profile) {
        return ERR_OK;
    }

    public int setClientRole(int role) {
        return ERR_OK;
    }

    public int enableVideo() {
        return ERR_OK;
    }

    public int enableLocalVideo(boolean enabled) {
        return ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        return ERR_OK;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return ERR_OK;
    }

    public boolean setVideoSource(IVideoSource source) {
        return true;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return ERR_OK;
    }

    /** No camera here. */
    public int startPreview() {
        return ERR_NOT_READY;
    }

    public int stopPreview() {
        return ERR_OK;
    }

    public int switchCamera() {
        return ERR_NOT_READY;
    }

    /** The inspection service is not available. */
    public boolean enableContentInspect(boolean enabled, ContentInspectConfig config) {
        return false;
    }
}
