/*
 * Extends the conversation record with one int is_real flag, which reads 0 when unset.
 */
package com.jaldaro.app.bean.guide;

import com.jaldaro.app.bean.db.ConversationBean;

public class DialogVideoCallListBean extends ConversationBean {

    private int is_real;

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }
}
