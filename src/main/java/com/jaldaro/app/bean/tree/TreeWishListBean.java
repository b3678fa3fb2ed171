/*
 * Holds a list of wish rows; each row gives a user's avatar, nickname and integer wish count, and
 * none of the fields has a setter.
 */
package com.jaldaro.app.bean.tree;

import java.util.List;

public class TreeWishListBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String avatar;
        private String nick_name;
        private int wish_num;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getWish_num() {
            return wish_num;
        }
    }
}
