/*
 * Extends the stored conversation profile row with a live Rong conversation and a selection flag
 * for list display. setConversationBean copies profile fields from a database row. setConversation
 * attaches the Rong conversation and records its target id as the IM account. The summary, time
 * and unread accessors read from that conversation, and the time and unread ones dereference it,
 * so setConversation must run first.
 */
package com.jaldaro.app.bean.message;

import android.text.TextUtils;

import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.utils.IMUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class NomalConversation extends ConversationBean {
    private Conversation conversation;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Copies only the listed profile fields; unlisted fields such as the IM account keep their
     * current values.
     */
    public void setConversationBean(ConversationBean item) {
        setNick_name(item.getNick_name());
        setAvatar(item.getAvatar());
        setAge(item.getAge());
        setUser_id(item.getUser_id());
        setSelf_intro(item.getSelf_intro());
        setRich_value(item.getRich_value());
        setGender(item.getGender());
        setCity(item.getCity());
        setUser_tag(item.getUser_tag());
        setReward_img(item.getReward_img());
        setIs_vip(item.getIs_vip());
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        // Also stores the conversation's target id as the IM account, so a null conversation
        // throws here.
        setIm_account(conversation.getTargetId());
    }

    /**
     * 获取摘要
     */
    public String getLastMessageSummary() {
        if (conversation != null) {
            // A draft takes precedence over the last message: a draft "hi" gives "[草稿]hi". With no
            // conversation or no latest message, the summary is empty.
            if (!TextUtils.isEmpty(conversation.getDraft())) {
                return "[草稿]" + conversation.getDraft();
            }
            final boolean self = isSelf(conversation);
            if (conversation.getLatestMessage() == null) {
                return "";
            }
            return IMUtil.getMsgSummary(conversation.getLatestMessage(), self, false);
        }
        return "";
    }

    /**
     * 自己是不是最后发消息的
     */
    public boolean isSelf(Conversation conversation) {
        // A null conversation counts as not sent by us.
        if (conversation != null) {
            return TextUtils.equals(conversation.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
        }
        return false;
    }

    public long getLastMessageTime() {
        return conversation.getSentTime();
    }

    public int getUnreadNum() {
        return conversation.getUnreadMessageCount();
    }

    public void setUnreadNum(int unreadNum) {
        conversation.setUnreadMessageCount(unreadNum);
    }

}
