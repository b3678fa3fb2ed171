/*
 * Wraps a list of top tab entries. Unlike HomeListBean, getList may return null.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class HomeTopEntranceBean {

    private List<HomeTopTabBean> list;

    public List<HomeTopTabBean> getList() {
        return list;
    }

    public void setList(List<HomeTopTabBean> list) {
        this.list = list;
    }
}
