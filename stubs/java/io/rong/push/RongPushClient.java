package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/** Stand-in for the RongCloud push SDK (not served): keeps the config; there is no push channel here. */
public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
