/*
 * Holds the home banner list. Each entry pairs a poster image with a jump type, a user id and a
 * jump_info object, and these are read together to decide where a tap leads.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list with the reference given; later changes to that list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * jump_type 2 opens the profile of user_id; otherwise jump_info holds a web link.
         */
        private String poster;
        private int jump_type;
        private int user_id;
        private JumpInfoBean jump_info;

        public String getPoster() {
            return poster;
        }

        public int getJump_type() {
            return jump_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public JumpInfoBean getJump_info() {
            return jump_info;
        }

        /**
         * Web target of a banner entry: the link to open and its title, each returned as stored.
         */
        public static class JumpInfoBean {
            private String link;
            private String title;

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
