/*
 * Wraps a list of user items. When the list is unset, getList returns a new empty ArrayList, and
 * additions to that returned list are not stored back.
 */
package com.jaldaro.app.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeListBean implements Serializable {

    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ItemUserInfoBean> list) {
        this.list = list;
    }
}
