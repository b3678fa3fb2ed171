/*
 * Wraps a list of BindOtherAccountBean entries, one per third-party provider.
 */
package com.jaldaro.app.bean.login;

import java.util.List;

public class BindOtherInfoBean {
    private List<BindOtherAccountBean> list;

    public List<BindOtherAccountBean> getList() {
        return list;
    }
}
