/*
 * Holds two lists, wish_coin of TreeChoiceBean and tips of TreeTextBean, each with a getter and
 * setter. Each TreeTextBean pairs a nick_name with a tip text.
 */
package com.jaldaro.app.bean.tree;

import java.util.List;

public class TreeInfoBean {

    private List<TreeChoiceBean> wish_coin;


    public List<TreeChoiceBean> getWish_coin() {
        return wish_coin;
    }

    public void setWish_coin(List<TreeChoiceBean> wish_coin) {
        this.wish_coin = wish_coin;
    }

    private List<TreeTextBean> tips;

    public List<TreeTextBean> getTips() {
        return tips;
    }

    public void setTips(List<TreeTextBean> tips) {
        this.tips = tips;
    }

    /**
     * Non-static inner class, so creating an instance directly needs an enclosing TreeInfoBean
     * object.
     */
    public class TreeTextBean {

        private String nick_name;
        private String tip;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
