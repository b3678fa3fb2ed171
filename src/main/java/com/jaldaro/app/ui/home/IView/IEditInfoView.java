/*
 * Callbacks a view implements to receive other-profile data and the results of profile updates.
 */
package com.jaldaro.app.ui.home.IView;

import com.jaldaro.app.bean.home.EditUserOtherBean;

import java.util.HashMap;

//编辑信息界面
public interface IEditInfoView {
    void getOtherInfo(EditUserOtherBean bean);

    void undateOnsuccess(String msg);
    void undateExtraOnsuccess(HashMap<String,String> hashMap);
}
