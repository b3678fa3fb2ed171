package com.jaldaro.app.bean.guide;

/**
 * The "add an avatar" pop-up of /index/v1_3_0/pop_detail (pop_type user_avatar).
 */
public class DialogCompleteHeadBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
