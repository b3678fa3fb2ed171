package com.jaldaro.app.bean.message;

/**
 * 消息置顶事件
 */
public class MsgTopEvent {
}
