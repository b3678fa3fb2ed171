/*
 * Offers youth mode with fixed texts. onClick opens YouthModeActivity for the detail link and
 * closes the dialog for any view passed to it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.youthmode.YouthModeActivity;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * Home pop-up that offers youth mode; the detail link opens its settings.
 */
public class YouthModeDialog extends BaseDialog {

    public YouthModeDialog(Context context) {
        // Width is the application's screen width less 100dp, measured through MyApplication
        // rather than the context that is passed in.
        super(context, 0, ((ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 100.0F))));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_youth_mode;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_setting_detail)).setText("开启青少年模式 >");
        ((TextView) findViewById(R.id.tv_sure)).setText("我知道了");
    }

    /**
     * Any view id other than tv_setting_detail only closes the dialog.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_setting_detail) {
            mContext.startActivity(new Intent(mContext, YouthModeActivity.class));
        }
        // Also runs after the activity starts, so the dialog closes on the detail link too.
        dismiss();
    }
}
