/*
 * Wraps one string list, auto_list, which is null when absent.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * 聊天快捷话题
 */
public class QuickTextBean {
    private List<String> auto_list;

    public List<String> getAuto_list() {
        return auto_list;
    }
}
