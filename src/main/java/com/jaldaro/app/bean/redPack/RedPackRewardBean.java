/*
 * Holds sign-in reward state: today's sign-in flag, the count of days signed, and a list of
 * SigninListDTO entries. Each entry carries an icon, name, amount, day, a signed flag and a local
 * isTips flag.
 */
package com.jaldaro.app.bean.redPack;

import java.util.List;

public class RedPackRewardBean {

    /**
     * signin_today : 0
     * signin_days : 0
     */

    private int signin_today;
    private int signin_days;
    private List<SigninListDTO> signin_list;

    public int getSignin_today() {
        return signin_today;
    }

    public void setSignin_today(int signin_today) {
        this.signin_today = signin_today;
    }

    public int getSignin_days() {
        return signin_days;
    }

    public void setSignin_days(int signin_days) {
        this.signin_days = signin_days;
    }

    /**
     * Returns null when no list was set, so callers must check before iterating.
     */
    public List<SigninListDTO> getSignin_list() {
        return signin_list;
    }

    public void setSignin_list(List<SigninListDTO> signin_list) {
        this.signin_list = signin_list;
    }

    /**
     * Sample values in the block below show a first sign-in entry worth 5 at day 0, not yet
     * signed.
     */
    public static class SigninListDTO {
        /**
         * name : 初次签到
         * num : 5
         * day : 0
         * signined : 0
         */

        private String icon;
        private String name;
        private int num;
        private int day;
        private int signined;

        /**
         * Not among the documented sample fields above; it is set only through setTips.
         */
        private boolean isTips;

        /**
         * The string getters of an entry turn null into an empty string, so display code can bind
         * them directly.
         */
        public String getIcon() {
            return icon==null?"":icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getSignined() {
            return signined;
        }

        public void setSignined(int signined) {
            this.signined = signined;
        }

        public boolean isTips() {
            return isTips;
        }

        public void setTips(boolean tips) {
            isTips = tips;
        }
    }
}
