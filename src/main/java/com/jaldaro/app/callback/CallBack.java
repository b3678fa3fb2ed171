package com.jaldaro.app.callback;

/**
 * 网络请求通用回调
 */
public interface CallBack<T> {

    /**
     * 必须实现的方法，请求成功时的回调
     * @param t
     */
    void onSuccess(T t);

    /**
     * 请求失败的回调，有默认实现
     * @param code：请求失败代码
     * @param msg：请求失败原因
     */
    default void onFail(int code, String msg) {

    }

    /**
     * 请求失败的重载，有默认实现
     * @param t
     */
    default void onFail(Throwable t) {

    }
}
