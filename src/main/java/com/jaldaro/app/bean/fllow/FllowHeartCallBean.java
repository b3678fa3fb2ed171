package com.jaldaro.app.bean.fllow;

import com.jaldaro.app.bean.db.ConversationBean;

/**
 * Answer of a quick call (/message/v1_1_0/quick_call): the user found to call, the per-minute
 * price and whether face effects are supported (support_face 1).
 */
public class FllowHeartCallBean {

    private UserInfoDTO user_info;
    private int coin_setting;
    private int support_face;
    private int coin;

    public UserInfoDTO getUser_info() {
        return user_info;
    }

    public int getCoin_setting() {
        return coin_setting;
    }

    public int getSupport_face() {
        return support_face;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * The callee; it is handed to AgoraProxy as the conversation to call.
     */
    public static class UserInfoDTO extends ConversationBean {
    }
}
