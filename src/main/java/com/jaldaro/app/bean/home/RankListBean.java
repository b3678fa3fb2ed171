/*
 * Answer of a rank page. It holds the current user's hidden flags for the charm and rich lists,
 * plus the rows of the list itself. Each row carries user facts and the value shown beside them.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class RankListBean {

    private HiddenBean rank_hidden;
    private List<ListBean> list;

    public HiddenBean getRank_hidden() {
        return rank_hidden;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class HiddenBean {
        /**
         * 1 when the current user hides from that list.
         */
        private int charm_rank_hidden;
        /**
         * Same meaning as charm_rank_hidden, but for the rich list.
         */
        private int rich_rank_hidden;

        public int getCharm_rank_hidden() {
            return charm_rank_hidden;
        }

        public int getRich_rank_hidden() {
            return rich_rank_hidden;
        }
    }

    public static class ListBean {
        private int user_id;
        private String avatar;
        private String nick_name;
        private int is_vip;
        private int gender;
        private int age;
        /**
         * A text id kept apart from the numeric user_id; each row holds both.
         */
        private String user_profile_id;
        /**
         * The charm or rich value shown on the right of the row.
         */
        private String value;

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

        public String getUser_profile_id() {
            return user_profile_id;
        }

        /**
         * Kept as text, so it is shown exactly as received, with no number formatting here.
         */
        public String getValue() {
            return value;
        }
    }
}
