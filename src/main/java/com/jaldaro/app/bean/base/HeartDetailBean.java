package com.jaldaro.app.bean.base;

import java.util.List;

/**
 * Intimacy with another user: the value, that user's avatar and gender, and the rule texts, each
 * a title with its lines.
 */
public class HeartDetailBean {
    private String close_value;
    private UserInfo user_info;
    private List<Detail> detail;

    public String getClose_value() {
        return close_value;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public static class UserInfo {
        private String avatar;
        private int gender;

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }
    }

    public static class Detail {
        private String title;
        private List<String> value;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
