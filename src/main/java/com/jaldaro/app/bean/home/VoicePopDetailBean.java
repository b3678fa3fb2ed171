/*
 * Holds the host-application pop-up as a nested object with one show flag, and the cancellation
 * notice as plain text.
 */
package com.jaldaro.app.bean.home;

/**
 * /index/pop_detail：主播申请弹窗与注销申请提示
 */
public class VoicePopDetailBean {
    private ApplyHostBean apply_host;
    private String cancel_info;

    public ApplyHostBean getApply_host() {
        return apply_host;
    }

    public String getCancel_info() {
        return cancel_info;
    }

    public static class ApplyHostBean {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
