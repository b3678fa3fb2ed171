/*
 * Holds a sending user, a receiving user and a text string, with both users using the same SendDTO
 * type. getTxt and the SendDTO string getters return "" for null, but getSend and getReceive may
 * return null, so check them before reading a name or avatar.
 */
package com.jaldaro.app.bean.home;

public class MoonFlyPushBean {

    private SendDTO send;
    private SendDTO receive;
    private String txt;

    public SendDTO getSend() {
        return send;
    }

    public void setSend(SendDTO send) {
        this.send = send;
    }

    public SendDTO getReceive() {
        return receive;
    }

    public void setReceive(SendDTO receive) {
        this.receive = receive;
    }

    public String getTxt() {
        return txt == null ? "" : txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * user_id is an int, so an absent id reads as 0 rather than null.
     */
    public static class SendDTO {
        private int user_id;
        private String nick_name;
        private String avatar;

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

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
