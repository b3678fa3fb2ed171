/*
 * The two free-call counts come as ints, the notes and texts as strings, and the banner as a list
 * of strings.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * Free-call welfare from /index/v1_1_4/free_call/info. Lists and texts may be null.
 */
public class WelfareBean {

    private int video_num;//免费视频通话次数
    private int voice_num;//免费语音通话次数
    private String note;
    private String rule;
    private String tip;//使用前的说明
    private String error_text;//次数用完时的提示
    /**
     * Returned as stored and not copied, so edits by a caller change this bean.
     */
    private List<String> banner;

    public int getVideo_num() {
        return video_num;
    }

    public int getVoice_num() {
        return voice_num;
    }

    public String getNote() {
        return note;
    }

    public String getRule() {
        return rule;
    }

    public String getTip() {
        return tip;
    }

    public String getError_text() {
        return error_text;
    }

    public List<String> getBanner() {
        return banner;
    }
}
