/*
 * Read-only list of users with IM account, names, avatar, VIP and online flags, online time and a
 * double close_value; there are no setters, so the list is null when absent.
 */
package com.jaldaro.app.bean.message;

import android.text.TextUtils;

import java.util.List;

/**
 * 密友列表 / 会话用户在线信息
 */
public class MsgFriendBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int user_id;
        private String im_account;
        private String nick_name;
        private String remark_name;
        private String avatar;
        private int is_vip;
        private int show_online;
        private int online_status;
        private String online_time;
        /**
         * Held as a double, so fractional values keep their precision.
         */
        private double close_value;

        public int getUser_id() {
            return user_id;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getRemark_name() {
            return remark_name;
        }

        /**
         * The remark name wins unless it is null or empty. Remark Mom with nick Anna gives Mom,
         * and an empty remark gives Anna. nick_name has no other getter.
         */
        public String getDisplayName() {
            return TextUtils.isEmpty(remark_name) ? nick_name : remark_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getShow_online() {
            return show_online;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getOnline_time() {
            return online_time;
        }

        public double getClose_value() {
            return close_value;
        }
    }
}
