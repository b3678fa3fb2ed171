package io.rong.push;

/** Stand-in for the RongCloud push SDK (not served): the vendor channel of a push. */
public enum PushType {
    RONG, HUAWEI, XIAOMI, OPPO, VIVO, GOOGLE_FCM
}
