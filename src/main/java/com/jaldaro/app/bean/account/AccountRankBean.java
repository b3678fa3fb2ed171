/*
 * Read-only ranking row whose rank arrives as ready-made text, not as a number.
 */
package com.jaldaro.app.bean.account;

/**
 * 排行榜条目
 */
public class AccountRankBean {
    private String avatar;
    private String nick_name;
    private String rank_text;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRank_text() {
        return rank_text;
    }
}
