/*
 * Holds an int rank_hidden and a list of MoonIntimateBean entries, with plain getters and setters
 * that add no defaults.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class MoonIntimateAllBean {

    private int rank_hidden;
    /**
     * Stays null until setList is called, and getList returns it as stored.
     */
    private List<MoonIntimateBean> list;

    public int getRank_hidden() {
        return rank_hidden;
    }

    public void setRank_hidden(int rank_hidden) {
        this.rank_hidden = rank_hidden;
    }

    public List<MoonIntimateBean> getList() {
        return list;
    }

    public void setList(List<MoonIntimateBean> list) {
        this.list = list;
    }
}
