/*
 * Wraps one page of call records; each ListBean row holds the other user's basic profile, the
 * call's time and outcome texts, and several int flags read as received.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * One page of the call history (/message/voicecall/list).
 */
public class CallHistoriesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String avatar;
        private String nick_name;
        private int is_vip;
        private int gender;
        private int age;
        /**
         * A string, not a number, so it can't be compared or sorted as a time without parsing.
         */
        private String call_time;
        /**
         * Text of the call's outcome, shown as is.
         */
        private String call_status;
        /**
         * Label of where the call came from (e.g. a quick call); empty for a plain call.
         */
        private String call_from;
        /**
         * can_call and button_status are separate int flags; nothing here derives one from the
         * other, so each is read exactly as sent.
         */
        private int can_call;
        private int button_status;
        /**
         * 1 when the record has details to open.
         */
        private int status;
        /**
         * Identifiers of the call itself, kept apart from the user fields above.
         */
        private String channel_id;
        private int call_type;
        /**
         * When the response has no tags, the field keeps null, so callers should treat null as an
         * empty list.
         */
        private List<String> comment_tags;

        public int getUser_id() {
            return user_id;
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

        public String getCall_status() {
            return call_status;
        }

        public String getCall_from() {
            return call_from;
        }

        public int getCan_call() {
            return can_call;
        }

        public int getButton_status() {
            return button_status;
        }

        public int getStatus() {
            return status;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public int getCall_type() {
            return call_type;
        }

        public List<String> getComment_tags() {
            return comment_tags;
        }
    }
}
