/*
 * Holds a ranking view: rule text, a time range, the current user's own entry as a nested
 * InfoBean, and a list of AccountRankBean entries. The accessors store and return references as
 * given, so getList returns null when nothing was set, and it returns the very list the caller
 * passed in, so later changes to that list show through.
 */
package com.jaldaro.app.bean.account;

import java.util.List;

/**
 * 排行信息
 */
public class AccountRankInfoBean {


    private String rules;
    private String time_range;
    private InfoBean my_info;
    private List<AccountRankBean> list;


    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getTime_range() {
        return time_range;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    public InfoBean getMy_info() {
        return my_info;
    }

    public void setMy_info(InfoBean my_info) {
        this.my_info = my_info;
    }

    public List<AccountRankBean> getList() {
        return list;
    }

    public void setList(List<AccountRankBean> list) {
        this.list = list;
    }

    /**
     * Being a static nested class, it can be created without an outer AccountRankInfoBean, and its
     * four string fields read null until set.
     */
    public static class InfoBean {
        private String nick_name;
        private String rank_text;
        private String avatar;
        private String extra_tip;


        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getRank_text() {
            return rank_text;
        }

        public void setRank_text(String rank_text) {
            this.rank_text = rank_text;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getExtra_tip() {
            return extra_tip;
        }

        public void setExtra_tip(String extra_tip) {
            this.extra_tip = extra_tip;
        }
    }
}
