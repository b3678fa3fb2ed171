/*
 * Answer of a rank-hiding change, holding one result flag.
 */
package com.jaldaro.app.bean.home;

public class MooHideRankBean {

    private int result;//1 设置成功

    public int getResult() {
        return result;
    }
}
