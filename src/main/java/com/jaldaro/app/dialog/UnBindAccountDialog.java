/*
 * Confirms unbinding the withdrawal account. Cancel closes the dialog; sure posts an unbind
 * request with OkGo and, on success, shows a toast, posts BindEvent and closes. On failure the
 * dialog stays open and JsonCallback's own error handling runs.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.account.AccountBindBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.BindEvent;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑提现账户确认框。解绑成功后发 BindEvent，账户页重新拉取账户信息。
 */
public class UnBindAccountDialog extends BaseDialog {

    public UnBindAccountDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_unbind_acount;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_sure) {
            // A tap for which isFastClick returns false is ignored, keeping the dialog open with
            // no request sent.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            unbind();
        }
    }

    private void unbind() {
        // The request carries no parameters and is tagged with this dialog, so OkGo can cancel it
        // by that tag.
        OkGo.<LzyResponse<AccountBindBean>>post("https://api.app.example/user/v1_0_8/withdraw/unbind")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        ToastUtil.showToast("解绑成功");
                        EventBus.getDefault().post(new BindEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        // Only delegates to JsonCallback, so the dialog is not dismissed and the
                        // user can tap sure again.
                        super.onError(response);
                    }
                });
    }
}
