/*
 * Local database entity for a chat partner's profile, stored by greenDAO with im_account as the
 * primary key, so no two rows share an im_account. greenDAO builds the table from these fields, so
 * adding or renaming one changes the schema. Each field has a plain getter and setter.
 * getDisplayName is the only derived value; it hands the user id, nickname and saved remark to
 * UserRemarkStore.
 */
package com.jaldaro.app.bean.db;

import com.jaldaro.app.utils.UserRemarkStore;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Chat partner profile, cached in the local database keyed by im_account
 * (table CONVERSATION_BEAN, see db.gen.ConversationBeanDao).
 */
@Entity
public class ConversationBean {

    /**
     * A String primary key is not generated by greenDAO, so it must be set before inserting.
     */
    @Id
    private String im_account;
    /**
     * The server-side user id, separate from the key; getDisplayName passes it to the remark
     * lookup.
     */
    private int user_id;
    private String nick_name;
    private String avatar;
    private String remark_name;//备注名
    private int age;
    private int gender;
    private String city;
    private String self_intro;
    /**
     * Kept as a String, not a number.
     */
    private String rich_value;
    private String user_tag;
    private String reward_img;//头像框
    private int is_vip;//是否是VIP用户，0否，1是

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    /** 展示名：好友备注优先，否则昵称 */
    public String getDisplayName() {
        // The choice is delegated, so the result depends on UserRemarkStore and not only on the
        // fields of this object.
        return UserRemarkStore.display(user_id, nick_name, remark_name);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public String getRich_value() {
        return rich_value;
    }

    public void setRich_value(String rich_value) {
        this.rich_value = rich_value;
    }

    public String getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public String getReward_img() {
        return reward_img;
    }

    public void setReward_img(String reward_img) {
        this.reward_img = reward_img;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
