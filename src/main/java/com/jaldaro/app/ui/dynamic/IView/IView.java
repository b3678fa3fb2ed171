/*
 * Callback that delivers one loaded moment's data to a screen.
 */
package com.jaldaro.app.ui.dynamic.IView;

import com.jaldaro.app.bean.dynamic.DynamicListBean;

public interface IView {
    void getDetail(DynamicListBean.ListBean dynamicListBean);
}
