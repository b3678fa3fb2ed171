/*
 * Fetches one moment's detail for an IView and changes whether the user follows the moment's
 * author. Both requests are tagged with the context, so OkGo can cancel them by that tag. State
 * changes only in the success callbacks.
 */
package com.jaldaro.app.ui.dynamic.presenter;

import android.content.Context;
import android.graphics.Color;

import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.dynamic.IView.IView;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * Loads one moment for the detail screen and follows or unfollows its author.
 */
public class DynamicPresenter {

    private final Context mContext;
    private final IView mView;
    private final int momentId;

    public DynamicPresenter(Context context, IView view, int momentId) {
        this.mContext = context;
        this.mView = view;
        this.momentId = momentId;
    }

    /**
     * The view receives the detail only when both the view and the data are non-null; otherwise
     * the answer is ignored.
     */
    public void getDynamicData() {
        OkGo.<LzyResponse<DynamicListBean.ListBean>>post("https://api.app.example/moment/detail")
                .params("moment_id", momentId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        if (mView != null && response.body().data != null) {
                            mView.getDetail(response.body().data);
                        }
                    }
                });
    }

    /**
     * op 1 follows, 0 unfollows; the bean and the button change once the server agrees.
     */
    public void user_follow(RoundTextView textView, DynamicListBean.ListBean data, int op) {
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/follow")
                .params("profile_user_id", data.getUser_id())
                .params("op", op)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Nothing changes before the server answers, so a failed request leaves
                        // the bean and the button as they were.
                        data.setIs_followed(op);
                        ToastUtil.showToast(op == 1 ? "关注成功~" : "取消关注成功~");
                        // When followed, the button shows the followed label in grey; when
                        // unfollowed, it shows the follow label in white.
                        textView.setText(op == 1 ? "已关注" : "关注");
                        textView.setTextColor(Color.parseColor(op == 1 ? "#999999" : "#FFFFFF"));
                    }
                });
    }
}
