/*
 * Callback that receives a time string, with an optional refreshCall hook that does nothing by
 * default.
 */
package com.jaldaro.app.callhelper;

import com.jaldaro.app.bean.call.RefreshCallBean;

public interface TimeCallBack {
    void getTime(String time);
    default void refreshCall(RefreshCallBean bean){

    }
}
