/*
 * Lets the user enter an account string and bind it. initData shows the real name passed in the
 * "userName" extra. Save checks that the input is not empty and posts it to the bind endpoint with
 * account_type "0", and a successful response closes the screen. Back just finishes.
 */
package com.jaldaro.app.ui.acountCard.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.account.AccountBindBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

public class AcountAddAliPayActivity extends BaseActivity {


    @BindView(R.id.ed_acount)
    EditText edAcount;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Used only for the label; it is not sent with the bind request.
     */
    private String userName;
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent!=null){
            userName=intent.getStringExtra("userName");
            // A missing or empty extra leaves the label with whatever text the layout gives it.
            if (!TextUtils.isEmpty(userName))
                tvName.setText("实名人："+userName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_add_alipay;
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                //点击保存
                if (!ClickUtils.isFastClick())
                    return;

                saveInfo();

                break;
        }
    }

    /**
     * Empty input shows a prompt and sends nothing. Otherwise the loading dialog opened here is
     * closed in both callbacks, so every request path dismisses it.
     */
    private void saveInfo() {

        String account = edAcount.getText().toString();
        if (TextUtils.isEmpty(account)){
            ToastUtil.showToast("请输入支付宝账号");
            return;
        }

        showLoadingDialog();
        // account_type "0" is the only field telling this bind apart from the other add screen,
        // which posts to the same endpoint with "1".
        OkGo.<LzyResponse<AccountBindBean>>post("https://api.app.example/user/v1_0_8/withdraw/bind")
                .params("account",account)
                .params("account_type","0")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    // A toast, then finish() returns to the previous screen; nothing is passed
                    // back as a result.
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {

                        KLog.d(" onSuccess ");
                        closeLoadingDialog();
                        ToastUtil.showToast("绑定成功");

                        finish();
                    }

                    // The screen stays open with the typed account so the user can try again. Here
                    // only the dialog is closed and the failure logged, besides whatever
                    // JsonCallback.onError does.
                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        KLog.d(" onError =  "+(response==null?"":response.getException().getMessage()));

                    }
                });
    }
}
