/*
 * Lets the user apply for account deletion. The submit button opens a confirmation dialog, and
 * only confirming sends the request with option 1. A result of 1 in the reply shows a success
 * toast and closes the screen. Anything else, including a reply with no data, shows a retry toast.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;

import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.me.CancelBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 注销账号：确认后提交注销申请（option 1；首页弹窗以 option 0 撤销）
 */
public class CancelPhoneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_phone;
    }

    @Override
    protected void init() {
        setToolbar("注销账号");
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Back and submit share this handler; any id other than back is treated as submit.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
        dialog.setShowHint("注销后账号信息将无法恢复，确定申请注销吗？");
        dialog.setOnSureListener(this::applyCancel);
        dialog.show();
    }

    private void applyCancel() {
        // Sends a fixed option of 1 and no other parameters.
        OkGo.<LzyResponse<CancelBean>>post("https://api.homeapp.example/auth/v1_1_8/cancel_apply")
                .params("option", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        // A null data and a result other than 1, such as 0, both lead to the
                        // failure toast.
                        if (response.body().data != null && response.body().data.getResult() == 1) {
                            ToastUtil.showToast("注销申请已提交");
                            finish();
                        } else {
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }
                });
    }
}
