package com.jaldaro.app.bean.dynamic;

import java.util.List;

/**
 * The TV gift wall of the home screen: recent big gifts, one line each.
 */
public class WallBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String avatar;
        private String gift_img;
        private String content;
        /**
         * 1 for an entry pinned on top.
         */
        private int is_top;

        public String getAvatar() {
            return avatar;
        }

        public String getGift_img() {
            return gift_img;
        }

        public String getContent() {
            return content;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}
