/*
 * Base for ext-info message contents that also carry an integer msg_type. The byte constructor
 * decodes the payload and reads msg_type from the parsed result, and msgType then returns that
 * value.
 */
package com.jaldaro.app.bean.message;

/**
 * 带整数 msg_type 的融云自定义消息内容
 */
public abstract class TypedContent<E> extends ExtInfoContent<E> {
    private int msg_type;

    TypedContent() {
    }

    TypedContent(byte[] data, Class<E> type) {
        msg_type = decode(data, type).optInt("msg_type");
    }

    @Override
    Object msgType() {
        return msg_type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }
}
