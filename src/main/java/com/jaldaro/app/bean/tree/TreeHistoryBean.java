/*
 * Holds a list of wish history entries, each with a gift icon and name, a count, a wish time and a
 * text line.
 */
package com.jaldaro.app.bean.tree;

import java.util.List;

public class TreeHistoryBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String gift_icon;
        private String gift_name;
        private int num;
        /**
         * wish_time stays a string as received; nothing here parses or formats it.
         */
        private String wish_time;
        private String text;

        public String getGift_icon() {
            return gift_icon;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getNum() {
            return num;
        }

        public String getWish_time() {
            return wish_time;
        }

        public String getText() {
            return text;
        }
    }
}
