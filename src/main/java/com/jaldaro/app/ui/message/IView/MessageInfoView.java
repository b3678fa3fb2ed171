/*
 * Callbacks that hand a message info screen a RecListBean result and a FllowHeartBean result as
 * they arrive.
 */
package com.jaldaro.app.ui.message.IView;

import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.message.FllowHeartBean;

public interface MessageInfoView {
    void getOneAccostList(RecListBean bean);
    void getFllowInfo(FllowHeartBean bean);
}
