/*
 * Callbacks through which UserDetailPresenter delivers profile, extra, other-info and follow
 * results and their errors; a follow success echoes the op that was sent.
 */
package com.jaldaro.app.ui.home.userDetail;

import com.jaldaro.app.bean.home.EditUserOtherBean;
import com.jaldaro.app.bean.home.UserDetailExtraBean;
import com.jaldaro.app.bean.home.UserDetailsBean;

public interface UserDetailView {

    void getUserDetailData(UserDetailsBean data);

    void getExtraData(UserDetailExtraBean data);

    void attentionSuccess(int op);

    void getOtherInfo(EditUserOtherBean data);

    void showExtraError(String message);

    void showUserDetailError(Throwable error);

    void attentionError(String message);
}
