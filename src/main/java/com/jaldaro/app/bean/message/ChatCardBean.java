/*
 * Card with another user's profile for the chat view: identity, age, gender, intro and poster
 * images, plus followed and close_value. Those two have setters, so the card can be updated in
 * place after parsing.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * 聊天页顶部插入的名片信息
 */
public class ChatCardBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int real_avatar;
    private int age;
    private int gender;
    private String self_intro;
    private int followed;
    /**
     * A double, so showing it needs formatting; for example 12 prints as 12.0.
     */
    private double close_value;
    private List<String> posters;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public double getClose_value() {
        return close_value;
    }

    public void setClose_value(double close_value) {
        this.close_value = close_value;
    }

    public List<String> getPosters() {
        return posters;
    }
}
