/*
 * Bottom sheet of actions for one moment (DynamicListBean.ListBean). onCreate compares the
 * moment's user id with the stored user id. The owner sees only delete, and everyone else sees the
 * follow toggle and report. Follow and delete post to the server through OkGo, tagged with this
 * popup. On success each shows a toast and closes the sheet, and a follow change is also passed to
 * onFollowChange. Report closes the sheet and opens DynamicMoreDialog.
 */
package com.jaldaro.app.view.popwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.PopupDynamicMoreBinding;
import com.jaldaro.app.dialog.DynamicMoreDialog;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The "more" sheet of a moment: follow or unfollow its author and report it, or delete it when it
 * is one's own. A follow change is handed back through onFollowChange.
 */
public class DynamicMorePopup extends BottomPopupView {

    private final DynamicListBean.ListBean bean;
    private final OnFollowChange onFollowChange;

    public DynamicMorePopup(@NonNull Context context, DynamicListBean.ListBean bean, OnFollowChange onFollowChange) {
        super(context);
        this.bean = bean;
        this.onFollowChange = onFollowChange;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dynamic_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupDynamicMoreBinding bind = PopupDynamicMoreBinding.bind(getPopupImplView());
        // Ownership decides which of the three actions are shown.
        boolean isMyself = bean.getUser_id() == Shareds.getInstance().getUserId();
        bind.attention.setVisibility(isMyself ? View.GONE : View.VISIBLE);
        bind.report.setVisibility(isMyself ? View.GONE : View.VISIBLE);
        bind.delete.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        // is_followed of 1 means already followed; any other value shows the follow label.
        bind.attention.setText(bean.getIs_followed() == 1 ? "取消关注" : "关注");
        bind.report.setText("举报");
        bind.delete.setText("删除");
        bind.cancel.setText("取消");
        // op asks for the opposite of the current state: 0 to unfollow, 1 to follow. This popup
        // never writes the new state back to bean; the caller gets it through onFollowChange.
        bind.attention.setOnClickListener(v -> follow(bean.getIs_followed() == 1 ? 0 : 1));
        bind.report.setOnClickListener(v -> {
            dismiss();
            new DynamicMoreDialog(getContext(), false, bean.getUser_id(), bean.getMoment_id()).show();
        });
        bind.delete.setOnClickListener(v -> delete());
        bind.cancel.setOnClickListener(v -> dismiss());
    }

    private void follow(int op) {
        // Tagging with this popup lets its pending requests be found and cancelled by tag.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/follow")
                .params("profile_user_id", bean.getUser_id())
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(op == 1 ? "关注成功~" : "取消关注成功~");
                        if (onFollowChange != null) {
                            // The listener is optional; it gets the new state, 1 for followed and
                            // 0 for not.
                            onFollowChange.onFollowChange(op);
                        }
                        dismiss();
                    }
                });
    }

    private void delete() {
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/delete")
                .params("moment_id", bean.getMoment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("删除成功");
                        dismiss();
                    }
                });
    }

    /**
     * Called only after the server accepted the change, with the op that was sent.
     */
    public interface OnFollowChange {
        void onFollowChange(int isFollowed);
    }
}
