/*
 * Wraps a list of IM account strings; matching them against conversations is left to the caller.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * 需要过滤掉的会话（im账号列表）
 */
public class ChatFillterBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
