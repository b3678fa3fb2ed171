/*
 * Extends the dialog base with a list of video-call entries. The getter returns null, not an empty
 * list, when the list is unset.
 */
package com.jaldaro.app.bean.guide;

import java.util.List;

public class DialogVideoCallDetailBean extends DialogDetailBaseBean {

    private List<DialogVideoCallListBean> host_list;

    public List<DialogVideoCallListBean> getHost_list() {
        return host_list;
    }

    public void setHost_list(List<DialogVideoCallListBean> host_list) {
        this.host_list = host_list;
    }
}
