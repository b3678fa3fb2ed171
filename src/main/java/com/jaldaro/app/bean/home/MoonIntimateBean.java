/*
 * Pairs two MaleDTO records, stored as male and female, with an intimate string. The nested
 * MaleDTO carries a user_id, an avatar and a nick_name.
 */
package com.jaldaro.app.bean.home;

public class MoonIntimateBean {

    private MaleDTO male;
    /**
     * female reuses the MaleDTO type, so both sides have the same three fields.
     */
    private MaleDTO female;
    private String intimate;

    public MaleDTO getMale() {
        return male;
    }

    public void setMale(MaleDTO male) {
        this.male = male;
    }

    public MaleDTO getFemale() {
        return female;
    }

    public void setFemale(MaleDTO female) {
        this.female = female;
    }

    public String getIntimate() {
        return intimate;
    }

    public void setIntimate(String intimate) {
        this.intimate = intimate;
    }

    public static class MaleDTO {

        /**
         * An int, so it reads 0 when never assigned.
         */
        private int user_id;
        private String avatar;
        private String nick_name;


        /**
         * Returns an empty string instead of null, so callers can use the avatar without a null
         * check. getNick_name follows the same rule.
         */
        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
