package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Stand-in for the RongCloud IMLib SDK (not served). */
public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
