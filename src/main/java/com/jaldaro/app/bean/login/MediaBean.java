package com.jaldaro.app.bean.login;

/**
 * EventBus：第三方账号绑定成功
 */
public class MediaBean {
}
