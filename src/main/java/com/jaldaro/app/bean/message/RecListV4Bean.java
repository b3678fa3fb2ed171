/*
 * Read-only groups of users, each with a title and a list of users with ids and avatars; lists are
 * null when absent.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * 在线推荐用户，按分组返回
 */
public class RecListV4Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private List<Users> users;

        public String getTitle() {
            return title;
        }

        public List<Users> getUsers() {
            return users;
        }

        public static class Users {
            private int user_id;
            private String avatar;
            /**
             * The only field with a setter, so it is the one value that can change after creation;
             * it starts false.
             */
            private boolean select;

            public int getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
