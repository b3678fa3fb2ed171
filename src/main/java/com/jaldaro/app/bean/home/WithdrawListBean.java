/*
 * Wraps the withdrawal methods a user can bind. Each has a title to show and a type kept as a
 * string.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * 可绑定的提现方式
 */
public class WithdrawListBean {
    private List<WithdrawBaseBean> list;

    public List<WithdrawBaseBean> getList() {
        return list;
    }

    public static class WithdrawBaseBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
