/*
 * Wraps a list of UserLoveTagsBean entries under list. The field stays null until set, and getList
 * returns the stored list itself without copying it.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class UserTagsListBean {


    /**
     * list : [{"tag":"#Hahaha"},{"tag":"#Laugh"},{"tag":"#Honest"},{"tag":"#Open-minded"},{"tag":"#Cheerful"},{"tag":"#HaHaha"},{"tag":"#Optimism"},{"tag":"hbfjbhhjjj"},{"tag":"bfjh"}]
     */

    private List<UserLoveTagsBean> list;

    public List<UserLoveTagsBean> getList() {
        return list;
    }

    public void setList(List<UserLoveTagsBean> list) {
        this.list = list;
    }
}
