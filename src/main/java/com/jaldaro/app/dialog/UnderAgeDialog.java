/*
 * Under-age notice that back and outside touches cannot cancel. Either button closes it, then
 * tells the listener which one was tapped.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * 未成年人提示弹窗：确定进入登录，取消关闭
 */
public class UnderAgeDialog extends BaseDialog {

    private OnItemClickListener mOnItemClickListener;

    public UnderAgeDialog(Context context) {
        // The width is measured from the application context rather than the passed one, and is
        // 60dp short of the screen width.
        super(context, 0,
                ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
        setCancelable(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_under_age;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // Dismisses before the listener runs, so the dialog closes even when no listener is set.
        dismiss();
        if (mOnItemClickListener == null) {
            return;
        }
        if (view.getId() == R.id.tv_sure) {
            mOnItemClickListener.onSure();
        } else {
            mOnItemClickListener.onCancel();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSure();

        void onCancel();
    }
}
