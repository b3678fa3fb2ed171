package com.jaldaro.app.event;

import com.jaldaro.app.bean.gift.ReWardBean;

/**
 * IM msg_send_gift_tip: a gift to show in the combo queue.
 */
public class ReWardGiftEvent {

    private ReWardBean reWardBean;

    public ReWardGiftEvent(ReWardBean reWardBean) {
        this.reWardBean = reWardBean;
    }

    public ReWardBean getReWardBean() {
        return reWardBean;
    }
}
