/*
 * A serializable carrier of independent flags and values: each field has its own getter and
 * setter, and none reads or changes another. An unset boolean reads false, chat_user_id reads 0,
 * and the string and MaleOnline fields read null. Online state is kept twice, as the boolean
 * isMaleOnline and as the object mMaleOnline. The overloaded setMaleOnline picks which one to
 * write by its argument type. Several accessors use camel-case names for snake_case fields, so
 * look for a field by what the method assigns, not by the method's name.
 */
package com.jaldaro.app.eventbean;

import com.jaldaro.app.bean.message.MaleOnline;

import java.io.Serializable;

/**
 * Serializing an instance whose mMaleOnline is non-null needs MaleOnline to be Serializable too,
 * or Java serialization throws NotSerializableException.
 */
public class EventBean implements Serializable {

    /**
     * 提示语言（点开聊天已读状态会发生变化时）
     */
    private String chat_room_system_tips;

    /**
     * 主播余额不足提醒用户
     */
    private boolean msg_lack_coin;

    /**
     * 更新了用户信息，一般用于通话的中途
     */
    private boolean update_user_info;

    /**
     *一键搭讪是否完成
     */
    private boolean one_key_hi_finish;

    /**
     *聊天对象id
     */
    private int chat_user_id;

    /**
     *新的用户的通话结束通知
     */
    private boolean new_user_msg_call_over;

    /**
     *通话结束通知
     */
    private boolean msg_call_over;

    /**
     * 男士在线、离线效果标识
     */
    private boolean isMaleOnline;

    /**
     * 男士在线、离线效果标识
     */
    private MaleOnline mMaleOnline;

    /**
     * 聊天页面是否已经下载语音
     */
    private boolean index;

    /*是否需要刷新首页动态*/
    private boolean is_ref_dynamic;

    /*是否刷新停留聊天页面*/
    private boolean msg_keep_waiting;

    /**
     * 是否全部更新（提示切换新用户，和显示新未读消息）
     */
    private boolean isHandUpdate;

    /**
     * 是否是未接电话
     */
    private boolean isOutLineMessage;

    /**
     * 系统通知
     */
    private boolean msg_new_notice;

    /**
     * Writes the snake_case field chat_room_system_tips; null is stored as given and comes back
     * from the getter.
     */
    public void setChatRoomSystemTips(String tip) {
        this.chat_room_system_tips = tip;
    }

    public String getChatRoomSystemTips() {
        return this.chat_room_system_tips;
    }


    /**
     * 通话余额变化
     */
    private boolean msg_user_coin_change;
    /**
     * 余额充足
     */
    private boolean msg_enough_coin;

    /**
     * 新消息
     */
    private boolean msg_leave;

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public boolean isMsg_enough_coin() {
        return msg_enough_coin;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public boolean isMsg_leave() {
        return msg_leave;
    }

    /**
     * The parameter is named msg_new_msg_arrived but it is stored in msg_leave, so isMsg_leave is
     * what reads it back.
     */
    public void setMsg_leave(boolean msg_new_msg_arrived) {
        this.msg_leave = msg_new_msg_arrived;
    }

    public boolean isMsg_new_notice() {
        return msg_new_notice;
    }

    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    /**
     * 聊天页面是否已经下载语音
     */
    public boolean getIndex() {
        // Read through getIndex instead of an is-prefixed getter; it stays false until
        // setIndex(true) is called.
        return index;
    }

    /**
     * 聊天页面是否已经下载语音
     */
    public void setIndex(boolean index) {
        this.index = index;
    }
    /**
     * 男士在线、离线效果标识
     */
    public void setMaleOnline(MaleOnline maleOnline) {
        // Stores only the object form; the boolean isMaleOnline is left as it was, so the two can
        // disagree.
        mMaleOnline = maleOnline;
    }

    /**
     * 男士在线、离线效果标识
     */
    public MaleOnline getMaleOnline() {
        return mMaleOnline;
    }

    /**
     * 男士在线、离线效果标识
     */
    public void setMaleOnline(boolean maleOnline) {
        // Java picks this overload only for a boolean argument; a null literal can only bind to
        // the MaleOnline overload, which clears mMaleOnline.
        isMaleOnline = maleOnline;
    }

    /**
     * 男士在线、离线效果标识
     */
    public boolean isMaleOnline() {
        return isMaleOnline;
    }


    public boolean isMsg_keep_waiting() {
        return msg_keep_waiting;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    /**
     * Reads 0 if setChat_user_id was never called, so callers cannot tell an unset id from an id
     * of 0.
     */
    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    public boolean isOne_key_hi_finish() {
        return one_key_hi_finish;
    }

    public void setOne_key_hi_finish(boolean one_key_hi_finish) {
        this.one_key_hi_finish = one_key_hi_finish;
    }

    public boolean isUpdate_user_info() {
        return update_user_info;
    }

    public void setUpdate_user_info(boolean update_user_info) {
        this.update_user_info = update_user_info;
    }

    public boolean isMsg_lack_coin() {
        return msg_lack_coin;
    }

    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    public boolean isOutLineMessage() {
        return isOutLineMessage;
    }

    /**
     * Assigns the field isOutLineMessage; the setter has no "is" prefix, following the bean naming
     * pattern for boolean properties.
     */
    public void setOutLineMessage(boolean outLineMessage) {
        isOutLineMessage = outLineMessage;
    }

    public boolean isHandUpdate() {
        return isHandUpdate;
    }

    /**
     * Assigns isHandUpdate in the same way, and isHandUpdate() reads it back unchanged.
     */
    public void setHandUpdate(boolean handUpdate) {
        isHandUpdate = handUpdate;
    }

    /**
     * 换一个新用户关注（断线）
     */
    private boolean change_host_for_new;
    /**
     * 是否切换了新主播（快速通话界面）
     */
    private boolean msg_change_host_for_quick;

    public boolean isChange_host_for_new() {
        return change_host_for_new;
    }

    /**
     * The flags for changing host are separate fields, so setting one leaves the quick-call flag
     * as it was.
     */
    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    public boolean isMsg_change_host_for_quick() {
        return msg_change_host_for_quick;
    }

    public void setMsg_change_host_for_quick(boolean msg_change_host_for_quick) {
        this.msg_change_host_for_quick = msg_change_host_for_quick;
    }



    /**
     * 支付成功通知
     */
    private boolean pay_success;

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }



    /**
     * A plain flag with no description; it defaults to false until setMsg_chat_limit is called.
     */
    private boolean msg_chat_limit;


    public boolean isMsg_chat_limit() {
        return msg_chat_limit;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    /**
     * The description for this flag sits on its getter below; like the others, it starts out
     * false.
     */
    private boolean call_over_notif;

    /**
     *  女主播结束通话
     */
    public  boolean isCall_over_notif() {
        return call_over_notif;
    }

    public void setCall_over_notif(boolean call_over_notif) {
        this.call_over_notif = call_over_notif;
    }
}
