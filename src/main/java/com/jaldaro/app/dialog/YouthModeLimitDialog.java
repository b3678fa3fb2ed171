/*
 * Shows a one-button notice dialog from dialog_youth_mode_limit whose only action, tapping
 * tv_sure, closes it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

public class YouthModeLimitDialog extends BaseDialog {

    /**
     * Width is the screen width minus 100dp, e.g. a 1080px screen where 100dp is 300px gives
     * 780px.
     */
    public YouthModeLimitDialog(Context context) {
        super(context, 0, ((ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 100.0F))));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_youth_mode_limit;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        dismiss();
    }
}
