package com.jaldaro.app.bean.home;

import java.util.List;

/**
 * Greeting words offered for a one-tap greeting.
 */
public class YuanGreetBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
