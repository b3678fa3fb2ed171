/*
 * Lets the user set their greeting text. The trimmed field is checked for emptiness with a toast,
 * then posted as content. The screen shows a saved toast and finishes once the request succeeds.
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
 * 设置打招呼内容
 */
public class SayHelloSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_setting;
    }

    @Override
    protected void init() {
        setToolbar("打招呼设置");
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty and is not sent.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入打招呼内容");
                return;
            }
            // Tagged with the activity so it can be cancelled by tag. finish() runs only from
            // onSuccess, leaving the screen open otherwise.
            OkGo.<LzyResponse<Object>>post("https://api.app.example/message/v1_3_4/greet_set")
                    .params("content", content)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {
                            ToastUtil.showToast("保存成功");
                            finish();
                        }
                    });
        });
    }
}
