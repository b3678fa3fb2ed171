/** Stand-in for Agora RTC 3.7 (served SDK is native and lacks the 3.7 calls; media servers and devices not rebuilt): engine creation settings. */
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
