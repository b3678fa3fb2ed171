/*
 * Holds an IM account plus either a list of ChatAutoBean messages or the single auto_msg_* fields.
 * getAutoMsgs joins the two by turning the single fields into a one-item list when no list is
 * present. The accessors for chat_im_account are named getIm_account and setIm_account rather than
 * after the field.
 */
package com.jaldaro.app.bean.home;

import android.text.TextUtils;

import com.jaldaro.app.eventbean.ChatAutoBean;

import java.util.ArrayList;
import java.util.List;

public class StartChatBean {

    private String chat_im_account;
    private String auto_msg_content;
    private String auto_msg_type;
    private int auto_msg_time;
    private int auto_voice_duration;
    private List<ChatAutoBean> auto_msgs;

    public List<ChatAutoBean> getAutoMsgs() {
        // Without a message list, build a single one from the auto_msg_* fields
        if ((auto_msgs == null || auto_msgs.isEmpty()) &&
                !TextUtils.isEmpty(auto_msg_content)) {
            ChatAutoBean chatAutoBean = new ChatAutoBean();
            chatAutoBean.setContent(auto_msg_content);
            // A null or empty auto_msg_type falls back to "text". For example, content "hi", type
            // null and time 3 yield one message with content "hi", type "text" and duration 3.
            chatAutoBean.setMsg_type(TextUtils.isEmpty(auto_msg_type) ? "text" : auto_msg_type);
            // The duration comes from auto_msg_time, not from auto_voice_duration.
            chatAutoBean.setDuration(auto_msg_time);
            List<ChatAutoBean> autoBeans = new ArrayList<>();
            autoBeans.add(chatAutoBean);
            // Storing the built list means later calls skip this branch, so later changes to
            // auto_msg_content are not reflected.
            auto_msgs = autoBeans;
        }
        // This is null when no list was set and auto_msg_content is null or empty.
        return auto_msgs;
    }

    public void setAutoMsgs(List<ChatAutoBean> auto_msgs) {
        this.auto_msgs = auto_msgs;
    }

    public int getAuto_voice_duration() {
        return auto_voice_duration;
    }

    public void setAuto_voice_duration(int auto_voice_duration) {
        this.auto_voice_duration = auto_voice_duration;
    }

    public String getIm_account() {
        return chat_im_account;
    }

    public void setIm_account(String chat_im_account) {
        this.chat_im_account = chat_im_account;
    }

    public void setAuto_msg_content(String auto_msg_content) {
        this.auto_msg_content = auto_msg_content;
    }

    public void setAuto_msg_type(String auto_msg_type) {
        this.auto_msg_type = auto_msg_type;
    }

    public String getAuto_msg_content() {
        return auto_msg_content;
    }

    public String getAuto_msg_type() {
        return auto_msg_type;
    }

    public int getAuto_msg_time() {
        return auto_msg_time;
    }
}
