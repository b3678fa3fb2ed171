/*
 * Text-input dialog whose layout and size come from BaseDialog, with 270 passed through
 * ScreenUtils.dip2px. When it is set up, the soft keyboard opens on the input field. Confirm
 * rejects empty text with a toast, otherwise passes the text to the OnSureListener, hides the
 * keyboard and dismisses; the close icon only dismisses.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * 我的想法输入框
 */
public class EditWantDialog extends BaseDialog {
    @BindView(R.id.ed_content)
    EditText mEdContent;

    public EditWantDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.f));

    }

    @Override
    protected void initView() {
        // Forces the keyboard up so the user can type at once.
        KeyboardUtils.showSoftInput(mEdContent);
    }


    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // TextUtils.isEmpty only rejects zero-length text, so input such as "  " passes
                // the check and reaches the listener.
                if (mEdContent == null||TextUtils.isEmpty(mEdContent.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }

                // The listener is optional; with none set, confirming still hides the keyboard and
                // closes the dialog.
                if (mOnSureListener != null) {
                    mOnSureListener.onSure(mEdContent.getText().toString());
                }
                // The keyboard is hidden before dismiss, while the field is still attached to the
                // window.
                KeyboardUtils.hideSoftInput(mEdContent);
                dismiss();
                break;
        }
    }

    public OnSureListener getOnSureListener() {
        return mOnSureListener;
    }

    public void setOnSureListener(OnSureListener mOnSureListener) {
        this.mOnSureListener = mOnSureListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_edit_want;
    }

    /**
     * Reachable both directly and through the getter and setter; it is read only when confirm is
     * tapped.
     */
    public OnSureListener mOnSureListener;

    public interface OnSureListener {
        void onSure(String edString);
    }
}
