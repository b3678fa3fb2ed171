package com.jaldaro.app.bean.me;

import java.util.List;

/**
 * Price choices of one kind (/user/v1_1_8/coin/set_detail) and the page that explains them.
 */
public class ChargeBean {

    private List<ChargeSettingBean> list;
    private String setting_link;

    public List<ChargeSettingBean> getList() {
        return list;
    }

    public String getSetting_link() {
        return setting_link;
    }
}
