/*
 * A menu entry built in code: a type code, its label and the chat Message it acts on, all set only
 * by the constructor.
 */
package com.jaldaro.app.bean.message;

/**
 * 聊天消息长按菜单项 type: 0复制 1删除 2撤回 3重发
 */
public class ChatMenuBean {
    private int type;
    private String name;
    private Message message;

    public ChatMenuBean(int type, String name, Message message) {
        this.type = type;
        this.name = name;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Message getMessage() {
        return message;
    }
}
