package com.jaldaro.app.bean.message;

import com.jaldaro.app.bean.db.ConversationBean;

/**
 * Answer of a call request: the user to call, whether the call may start (permit 1), the
 * per-minute coin price and whether face effects are supported (support_face 1).
 */
public class CallBean {

    private ConversationBean user_info;
    private int permit;
    private int coin;
    private int support_face;
    private String tip;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    public int getPermit() {
        return permit;
    }

    public void setPermit(int permit) {
        this.permit = permit;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getSupport_face() {
        return support_face;
    }

    public void setSupport_face(int support_face) {
        this.support_face = support_face;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
