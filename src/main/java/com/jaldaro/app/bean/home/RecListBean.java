/*
 * Wraps the recommended users. Each row carries an id as text, a nickname, an avatar, a VIP flag
 * and a local selection flag that setSelect toggles.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * Users recommended for a one-tap greeting. select is local: which of them the greeting goes to.
 */
public class RecListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String user_id;
        private String nick_name;
        private String avatar;
        private int is_vip;
        /**
         * A primitive boolean, so it starts false and nothing counts as selected until
         * setSelect(true) is called.
         */
        private boolean select;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            // A null nickname reads as an empty string, so it can go straight into a view.
            return nick_name == null ? "" : nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
