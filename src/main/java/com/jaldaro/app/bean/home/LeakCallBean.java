/*
 * Wraps a list of missed-call entries. Each entry gives the caller's ids, profile facts, the call
 * time as text and the call type.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * Missed calls; each entry is offered for a call back in MissCallDialog.
 */
public class LeakCallBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A boxed Integer, so a missing id reads as null rather than 0, and unboxing it without a
         * check throws NullPointerException.
         */
        private Integer user_id;
        private String im_account;
        private String avatar;
        private String nick_name;
        private int is_vip;
        private int gender;
        private int age;
        /**
         * The call time is kept as a string and is not parsed here.
         */
        private String call_time;
        /**
         * 0 voice, 1 video.
         */
        private int call_type;

        public Integer getUser_id() {
            return user_id;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getCall_time() {
            return call_time;
        }

        public int getCall_type() {
            return call_type;
        }
    }
}
