/*
 * Report screen for the user id passed as the int extra userId. It adds one radio button per
 * reason string to the group and requires one to be checked. It then posts the reported id, the
 * chosen reason text and the free-text content, closing after a success toast.
 */
package com.jaldaro.app.ui.message.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 举报用户，extra userId
 */
public class UserReportActivity extends BaseActivity {
    private static final String[] REASONS = {"色情低俗", "骚扰谩骂", "诈骗", "广告", "其他"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    protected void init() {
        setToolbar("举报");
        // When the extra is missing, the default 0 is sent as the reported id.
        int userId = getIntent().getIntExtra("userId", 0);
        RadioGroup rgReason = findViewById(R.id.rg_reason);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // Button i gets id i + 1, so the reason is read back as REASONS[id - 1]; for example,
            // id 3 maps to index 2.
            button.setId(i + 1);
            button.setText(REASONS[i]);
            rgReason.addView(button);
        }
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            int checked = rgReason.getCheckedRadioButtonId();
            // Catches the -1 no-selection value before it could be used as an array index.
            if (checked <= 0) {
                ToastUtil.showToast("请选择举报原因");
                return;
            }
            // Content is optional and is sent untrimmed, unlike the other submit screens.
            OkGo.<LzyResponse<Object>>post("https://api.app.example/user/report")
                    .params("report_user_id", userId)
                    .params("reason", REASONS[checked - 1])
                    .params("content", etContent.getText().toString())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {
                            ToastUtil.showToast("举报成功");
                            finish();
                        }
                    });
        });
    }
}
