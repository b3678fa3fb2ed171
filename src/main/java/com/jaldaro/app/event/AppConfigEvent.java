/*
 * Carries the InitParamBean given at construction, unchecked, and returns that same object from
 * getInfoBean.
 */
package com.jaldaro.app.event;

import com.jaldaro.app.bean.login.InitParamBean;

/**
 * The app configuration (/setting/init) was loaded.
 */
public class AppConfigEvent {

    private InitParamBean infoBean;

    public AppConfigEvent(InitParamBean infoBean) {
        this.infoBean = infoBean;
    }

    public InitParamBean getInfoBean() {
        return infoBean;
    }
}
