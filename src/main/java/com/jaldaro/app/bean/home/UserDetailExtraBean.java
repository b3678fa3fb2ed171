package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * Second part of a profile: gifts received, love tags and the latest moment images.
 */
public class UserDetailExtraBean {

    private List<UserDetailGiftBean> gifts;
    private List<UserLoveTagsBean> tags;
    private List<String> moment_images;

    public List<UserDetailGiftBean> getGifts() {
        return gifts;
    }

    public List<UserLoveTagsBean> getTags() {
        return tags;
    }

    public List<String> getMoment_images() {
        return moment_images;
    }
}
