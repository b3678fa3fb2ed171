package com.jaldaro.app.event;

import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;

/**
 * IM msg_host_call_video_tip: invites a female user to start a call.
 */
public class GuideWomanCallEvent {

    private DialogGuideWomanCallBean bean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        this.bean = bean;
    }

    public DialogGuideWomanCallBean getBean() {
        return bean;
    }
}
