package com.jaldaro.app.bean.home;

public class RankHideBean {

    /**
     * 1 when the setting was saved.
     */
    private int result;

    public int getResult() {
        return result;
    }
}
