/*
 * First step of setting the youth password: it reads the int extra "from", opens the soft keyboard
 * on the code input and, once a complete entry of at least 4 characters exists, forwards the
 * password and from to YouthSecondPasswordActivity. Completion moves on at once, and the next
 * button repeats that step while it is enabled.
 */
package com.jaldaro.app.ui.youthmode;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.view.VerCodeInputView;
import com.socks.library.KLog;

public class YouthFirstPasswordActivity extends BaseActivity {

    private String password;

    @BindView(R.id.input_view)
    VerCodeInputView inputView;

    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Taken from the launching intent and only passed along unchanged to the second password
     * screen.
     */
    private int from;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_first_password;
    }

    @Override
    protected void init() {
        super.init();

        Intent intent = getIntent();
        // A missing "from" extra yields 0.
        from = intent.getIntExtra("from", 0);

        // Disabled until the input view reports a complete entry; any later edit disables it
        // again.
        tvNext.setEnabled(false);
        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                password = content;
                KLog.d(" password entered ");
                tvNext.setEnabled(true);
                toNext();
            }

            @Override
            public void onTextChanged(String moneyVal) {
                tvNext.setEnabled(false);
            }
        });

        showSoftKeyboard();
    }

    /**
     * SHOW_FORCED asks for the keyboard on the input view, and any exception is only logged so
     * init carries on without it.
     */
    private void showSoftKeyboard() {
        try {
            if (mContext == null) {
                return;
            }
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            Log.d("showSoftKeyBroad", "showSoftKeyBroad: ");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                toNext();
                break;
            default:
                break;
        }
    }

    private void toNext() {
        // A password shorter than 4 characters, for example "123", does not advance.
        if (TextUtils.isEmpty(password))
            return;
        if (password.length() < 4)
            return;

        // This activity is not finished here, so going back from the second screen returns to this
        // entry.
        YouthSecondPasswordActivity.toActivity(password,from);
    }


}
