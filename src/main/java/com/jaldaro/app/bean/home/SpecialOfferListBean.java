/*
 * Holds an int has_more and a list of User entries. Each entry has public fields for avatar, name,
 * id, online state, badge and special_offer_price.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class SpecialOfferListBean {
    public int has_more;
    public List<User> list;

    public static class User {
        public String avatar;
        public String nick_name;
        public int user_id;
        /**
         * An Integer rather than an int, so it stays null when never assigned instead of
         * defaulting to 0.
         */
        public Integer show_online;
        public int online_status;
        public int show_real_badge;
        public int special_offer_price;
    }
}
