/*
 * The six portrait values are held as ready-to-show strings. Nothing converts units or numbers,
 * and a getter returns null for any value not filled in.
 */
package com.jaldaro.app.bean.home;

/**
 * /user/v1_3_3/my_social_profile: the social portrait, each value as shown.
 */
public class UserSocialBean {

    private String height;
    private String weight;
    private String job;
    private String income;
    private String marriage;
    private String want;

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getJob() {
        return job;
    }

    public String getIncome() {
        return income;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getWant() {
        return want;
    }
}
