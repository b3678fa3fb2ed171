/*
 * Read-only pair of a coin amount and a times count, with no setters.
 */
package com.jaldaro.app.bean.tree;

public class TreeChoiceBean {

    private int coin;
    private int times;

    public int getCoin() {
        return coin;
    }

    public int getTimes() {
        return times;
    }
}
