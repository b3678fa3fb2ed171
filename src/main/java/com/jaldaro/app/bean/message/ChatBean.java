/*
 * Carries the state of one chat between the current user and another. This covers free-text and
 * online flags, message counts and charge, text and picture send limits with their tip texts, and
 * block status in both directions. It also holds call and video permissions and the other party's
 * conversation record. Optional prompts complete it: a free call ticket, a top tip, a call pop-up,
 * unlock functions and a profile card. Two getters supply defaults when a boxed field was never
 * set. Every other member plainly stores and returns its value.
 */
package com.jaldaro.app.bean.message;

import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;

import java.util.List;

public class ChatBean {

    /**
     * Boxed Integer rather than int, so an unset value stays null. getText_free can then return -1
     * for that case instead of a silent 0.
     */
    private Integer text_free;
    /**
     * Boxed for the same reason. getShow_online turns null into 1, so an unset value reads as 1,
     * not 0.
     */
    private Integer show_online;
    private FreeTelTicket free_tel_ticket;//免费电话券数据
    /**
     * The message count and the chat message count are held as separate ints. No getter here
     * combines or compares them.
     */
    private int msg_num;
    private int chat_charge;
    private int chat_msg_num;
    private int msg_limit;//0=不限制，1=限制
    private String msg_limit_tip;
    private int pic_limit;//0=不限制，1=限制
    private String pic_limit_tip;
    private int is_blocked;//对方黑名单我 0=否，1=是 添加聊天时 is_blocking 为1，is_blocked才能为1
    private int is_blocking;//我黑名单对方 0=否，1=是

    /**
     * The same conversation record type that the conversation list and CallToPayBean use, so a
     * chat's user data can be passed between them.
     */
    private  ConversationBean user_info;
    /**
     * Public, unlike the other fields, so code may read or write it directly. self_user_id has no
     * getter or setter and is reached only this way.
     */
    public int chat_user_id;
    public int self_user_id;

    /**
     * Int permission flags. This class does not interpret them, so the reading of each value is
     * left to callers.
     */
    private int can_video;
    private int can_call;

    private String tip_code;

    private ChatSaveInfoBean top_tip;

    /**
     * Held as a string, while show_online is an int. The two are separate values and are not kept
     * in step here.
     */
    private String is_online;//是否显示在线状态
    private DialogGuideWomanCallBean pop_host_call; //电话

    private  List<ChatLockBean> functions;//解锁升级

    private double max_close_value; //距离大额充值等级差额
    private double close_value; //档数等级的差额

    private int show_card;  // 0不展示 1展示

    private ChatCardBean profile_card; //插入名片信息
    private int profile_card_show;  //是否展示 0不展示 1展示

    /**
     * Unboxes show_online and returns 1 when it is null. For example, an unset field gives 1 and
     * an explicit 0 gives 0.
     */
    public int getShow_online() {
        return show_online == null ? 1 : show_online; //默认 1
    }

    /**
     * Returns -1 when text_free is null, so callers can tell a missing value from an explicit 0.
     */
    public int getText_free() {
        return text_free == null ? -1 : text_free; //默认 -1
    }

    /**
     * Exposes free_tel_ticket under a camel-case accessor name, unlike the field name. Any code
     * that relies on accessor names must use getFreeTelTicket.
     */
    public FreeTelTicket getFreeTelTicket() {
        return free_tel_ticket;
    }

    public void setFreeTelTicket(FreeTelTicket free_tel_ticket) {
        this.free_tel_ticket = free_tel_ticket;
    }


    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_online() {
        return is_online;
    }

    public int getProfile_card_show() {
        return profile_card_show;
    }

    public void setProfile_card_show(int profile_card_show) {
        this.profile_card_show = profile_card_show;
    }

    public ChatCardBean getProfile_card() {
        return profile_card;
    }

    public void setProfile_card(ChatCardBean profile_card) {
        this.profile_card = profile_card;
    }

    public ChatSaveInfoBean getTop_tip() {
        return top_tip;
    }

    public void setTop_tip(ChatSaveInfoBean top_tip) {
        this.top_tip = top_tip;
    }

    public DialogGuideWomanCallBean getPop_host_call() {
        return pop_host_call;
    }

    public void setPop_host_call(DialogGuideWomanCallBean pop_host_call) {
        this.pop_host_call = pop_host_call;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<ChatLockBean> functions) {
        this.functions = functions;
    }

    public double getMax_close_value() {
        return max_close_value;
    }

    public void setMax_close_value(int max_close_value) {
        this.max_close_value = max_close_value;
    }

    public double getClose_value() {
        return close_value;
    }

    public void setClose_value(double close_value) {
        this.close_value = close_value;
    }

    public int getShow_card() {
        return show_card;
    }

    public void setShow_card(int show_card) {
        this.show_card = show_card;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    /**
     * chat_charge is read and written only through getChatCharge and setChatCharge, whose names
     * differ from the field name.
     */
    public int getChatCharge() {
        return chat_charge;
    }

    public void setChatCharge(int chat_charge) {
        this.chat_charge = chat_charge;
    }

    public String getTip_code() {
        return tip_code;
    }

    public void setTip_code(String tip_code) {
        this.tip_code = tip_code;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public int getCan_call() {
        return can_call;
    }

    public void setCan_call(int can_call) {
        this.can_call = can_call;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public int getChat_msg_num() {
        return chat_msg_num;
    }

    public void setChat_msg_num(int chat_msg_num) {
        this.chat_msg_num = chat_msg_num;
    }

    public int getMsg_limit() {
        return msg_limit;
    }

    public void setMsg_limit(int msg_limit) {
        this.msg_limit = msg_limit;
    }

    public String getMsg_limit_tip() {
        return msg_limit_tip;
    }

    public void setMsg_limit_tip(String msg_limit_tip) {
        this.msg_limit_tip = msg_limit_tip;
    }

    public int getPic_limit() {
        return pic_limit;
    }

    public void setPic_limit(int pic_limit) {
        this.pic_limit = pic_limit;
    }

    public String getPic_limit_tip() {
        return pic_limit_tip;
    }

    public void setPic_limit_tip(String pic_limit_tip) {
        this.pic_limit_tip = pic_limit_tip;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(int is_blocked) {
        this.is_blocked = is_blocked;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public void setIs_blocking(int is_blocking) {
        this.is_blocking = is_blocking;
    }

}
