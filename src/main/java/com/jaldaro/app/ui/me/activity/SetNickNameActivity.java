/*
 * Edits one profile text, pre-filled from the cached profile, with a live character counter
 * against a maximum, and posts the trimmed text to the profile-modify endpoint under a key.
 * Subclasses change the layout, title, key, maximum and pre-filled field through protected hooks.
 * A successful reply's profile replaces the cached one in Shareds, and the screen closes with a
 * review toast.
 */
package com.jaldaro.app.ui.me.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Edits one text of the profile and sends it to /user/profile/modify; the profile in the reply
 * becomes the cached one. SetSignatureActivity reuses it for the signature.
 */
public class SetNickNameActivity extends BaseActivity {

    protected EditText mEdContent;
    protected TextView mTvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nick_name;
    }

    protected String getTitleText() {
        return "修改昵称";
    }

    protected String getKey() {
        return "nick_name";
    }

    /**
     * Used as the counter's denominator; for example, 5 typed characters show 5/12.
     */
    protected int getMaxLength() {
        return 12;
    }

    protected String getCurrent(LoginBean.UserInfoBean info) {
        return info.getNick_name();
    }

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        mEdContent = findViewById(R.id.ed_content);
        mTvNum = findViewById(R.id.tv_num);
        // The watcher is added before setText, so the pre-filled text already updates the counter;
        // for example, a cached name of Tom shows 3/12.
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvNum.setText(s.length() + "/" + getMaxLength());
            }
        });
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        // A missing cached profile or field pre-fills an empty string, and the cursor is then
        // placed after the last character.
        mEdContent.setText(info == null || getCurrent(info) == null ? "" : getCurrent(info));
        mEdContent.setSelection(mEdContent.getText().length());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // save runs only when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) save();
        });
    }

    private void save() {
        // Trimming first means a whitespace-only entry is rejected as empty, and surrounding
        // spaces are never sent.
        String text = mEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        showLoadingDialog();
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app.example/user/profile/modify")
                .params(getKey(), text)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        closeLoadingDialog();
                        // If the reply has no profile, the cached profile stays unchanged, yet the
                        // toast and finish still happen.
                        if (response.body().data != null) {
                            Shareds.getInstance().setMyInfo(response.body().data);
                        }
                        ToastUtil.showToast("已提交审核");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        // On failure the screen stays open with the text intact, and anything
                        // further is left to JsonCallback.onError.
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }
}
