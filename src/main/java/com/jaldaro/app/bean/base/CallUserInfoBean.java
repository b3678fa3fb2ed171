/*
 * Read-only data about the other side of a call. It has only getters, with no constructor
 * arguments or setters, so its fields can be filled only by reflection, as a JSON parser does.
 * Numeric fields default to 0 and object fields to null when no value is filled in.
 */
package com.jaldaro.app.bean.base;

import java.util.List;

/**
 * The other side of a call as the call screens show it (/index/v1_2_0/video|voice/calling_info).
 */
public class CallUserInfoBean {

    private String nick_name;
    private String remark_name;
    private String avatar;
    private int gender;
    private int age;
    private String city;
    private int level;
    /**
     * is_vip, show_charm and show_rich are int flags, not booleans, and their getters return the
     * raw ints.
     */
    private int is_vip;
    private int show_charm;
    private int show_rich;
    /**
     * coin_setting is a String, so any price it carries comes as text.
     */
    private String coin_setting;
    /**
     * Both intimacy values are doubles; nothing here bounds close_value by max_close_value.
     */
    private double close_value;
    private double max_close_value;
    private String self_intro;
    private String bg_video;
    private String bg_image;
    /**
     * The three lists are returned as held, with no copy and no null check, so a caller may get
     * null, and changing a returned list changes this object.
     */
    private List<String> tags;
    private List<String> moment_pics;
    private List<String> call_tip;

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getLevel() {
        return level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getShow_charm() {
        return show_charm;
    }

    public int getShow_rich() {
        return show_rich;
    }

    public String getCoin_setting() {
        return coin_setting;
    }

    public double getClose_value() {
        return close_value;
    }

    public double getMax_close_value() {
        return max_close_value;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public String getBg_video() {
        return bg_video;
    }

    public String getBg_image() {
        return bg_image;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }

    public List<String> getCall_tip() {
        return call_tip;
    }
}
