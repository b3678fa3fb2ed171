package com.jaldaro.app.bean.base;

/**
 * Answer of /index/v1_2_2/call/answer; no field is read.
 */
public class CallAnswerBean {
}
