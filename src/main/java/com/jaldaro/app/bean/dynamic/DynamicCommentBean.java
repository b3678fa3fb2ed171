/*
 * Read-only page of comments or likes on a moment. total is a single count held next to the list,
 * so total and list.size() need not match.
 */
package com.jaldaro.app.bean.dynamic;

import java.util.List;

/**
 * One page of comments on a moment (or of its likes, which leave content empty), with the total.
 */
public class DynamicCommentBean {

    private int total;
    /**
     * Returned as held; it is null rather than empty when nothing filled it.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: is_vip is an int flag, and pub_time is a ready-made string with no date parsing
     * here.
     */
    public static class ListBean {
        private int comment_id;
        private int user_id;
        private String avatar;
        private String nick_name;
        private int is_vip;
        private String content;
        private String pub_time;

        public int getComment_id() {
            return comment_id;
        }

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

        public String getContent() {
            return content;
        }

        public String getPub_time() {
            return pub_time;
        }
    }
}
