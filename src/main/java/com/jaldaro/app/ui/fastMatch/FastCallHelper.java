/*
 * Process-wide holder for the current fast-match call context: a from-small flag, call origin,
 * call type and the matched CallBean, shared between screens through getInstance().
 */
package com.jaldaro.app.ui.fastMatch;

import com.jaldaro.app.bean.message.CallBean;

public class FastCallHelper {

    private static FastCallHelper instance;
    private boolean isFromSmall;
    private int callFrom, callType;
    private CallBean mCallBean;

    /**
     * Lazily creates the single shared instance on first call.
     */
    public static FastCallHelper getInstance() {
        if (instance == null) {
            synchronized (FastCallHelper.class) {
                if (instance == null) {
                    instance = new FastCallHelper();
                }
            }
        }
        return instance;
    }

    public boolean isFromSmall() {
        return isFromSmall;
    }

    public void setFromSmall(boolean fromSmall) {
        isFromSmall = fromSmall;
    }

    public int getCallFrom() {
        return callFrom;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallFrom(int callFrom) {
        this.callFrom = callFrom;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallBean(CallBean callBean) {
        mCallBean = callBean;
    }

    public CallBean getCallBean() {
        return mCallBean;
    }

    /**
     * Resets origin, type and bean to their defaults but leaves isFromSmall untouched, so that
     * flag survives a reset until it is set again.
     */
    public void destory() {
        callFrom = 0;
        callType = 0;
        mCallBean = null;
    }
}
