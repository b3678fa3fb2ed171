/*
 * Chosen tag ids arrive as int arrays, each paired with a separate total count. The reward notes
 * come as one nested bean and the photo wall as a list of slot beans.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * /user/v1_1_4/my_profile_extra: photo wall, chosen tag ids (of tags_total) and reward notes.
 */
public class EditUserOtherBean {

    /**
     * The getters return the stored arrays themselves, so a caller that writes into an array
     * changes this bean.
     */
    private int[] tags;
    private int tags_total;
    private int[] love_tags;
    private int love_tags_total;
    private EditUserNoteBean reward_text;
    private List<PhotoWallBean> poster;

    public int[] getTags() {
        return tags;
    }

    public int getTags_total() {
        return tags_total;
    }

    public int[] getLove_tags() {
        return love_tags;
    }

    public int getLove_tags_total() {
        return love_tags_total;
    }

    public EditUserNoteBean getReward_text() {
        return reward_text;
    }

    public List<PhotoWallBean> getPoster() {
        return poster;
    }
}
