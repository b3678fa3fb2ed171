/*
 * Feedback screen. On submit it trims the content field and stops with a toast if it is empty.
 * Otherwise it posts the content and the trimmed contact text, and on success shows a toast and
 * closes.
 */
package com.jaldaro.app.ui.message.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        setToolbar("意见反馈");
        EditText etContent = findViewById(R.id.et_content);
        EditText etContact = findViewById(R.id.et_contact);
        // Both fields are read at click time, not in init, so the latest text is sent. Only the
        // content is checked; the contact may be sent empty.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入反馈内容");
                return;
            }
            // The request is tagged with the activity. finish() runs only from onSuccess, so the
            // screen stays open when the call does not succeed.
            OkGo.<LzyResponse<Object>>post("https://api.app.example/user/feedback")
                    .params("content", content)
                    .params("contact", etContact.getText().toString().trim())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {
                            ToastUtil.showToast("提交成功");
                            finish();
                        }
                    });
        });
    }
}
