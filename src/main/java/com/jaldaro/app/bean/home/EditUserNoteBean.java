package com.jaldaro.app.bean.home;

/**
 * Reward notes shown beside each part of the edit screen; an empty note is hidden.
 */
public class EditUserNoteBean {

    private String avatar;
    private String poster;
    private String tags;
    private String love_tags;
    private String social_profile;

    public String getAvatar() {
        return avatar;
    }

    public String getPoster() {
        return poster;
    }

    public String getTags() {
        return tags;
    }

    public String getLove_tags() {
        return love_tags;
    }

    public String getSocial_profile() {
        return social_profile;
    }
}
