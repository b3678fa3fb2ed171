package com.jaldaro.app.bean.call;

/**
 * Answer of the in-call heartbeat (/index/call_checking); no field is read.
 */
public class RefreshCallBean {
}
