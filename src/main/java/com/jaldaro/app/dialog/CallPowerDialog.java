/*
 * Walks the user through three settings: drawing over other apps, notifications and background
 * running. initView hides the overlay row when the permission is already held and the notification
 * row when notifications are enabled; it never hides the background row. The overlay button only
 * posts an OpenWindowEvent on the default EventBus for some subscriber to handle. The notification
 * button opens settings through NotifyUtils, and the background button opens settings through
 * JumpSettingUtils and then dismisses. The dialog is as wide as the screen and its height comes
 * from getDialogHeight.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.event.OpenWindowEvent;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.JumpSettingUtils;
import com.jaldaro.app.utils.NotifyUtils;
import com.jaldaro.app.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class CallPowerDialog extends BaseDialog {

    @BindView(R.id.ll_notify)
    LinearLayout llNotify;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    public CallPowerDialog(Context context) {
        // Passes the full screen width to BaseDialog.
        super(context,0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    @Override
    protected void initView() {

        // Checked once in initView; rows are not refreshed after the user returns from settings.
        if (hasOverlayPermission()) {
            llWindow.setVisibility(View.GONE);
        }

        if (NotifyUtils.isNotificationEnabled(mContext)) {
            llNotify.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDialogHeight() {
        // 80% of the screen height, truncated, e.g. (int)(0.8f * 2340) = 1872 px.
        return (int)(0.8f * ScreenUtils.getScreenHeight(mContext));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_call_power;
    }

    @OnClick({R.id.iv_del, R.id.tv_open_window, R.id.tv_open_notify, R.id.tv_open_background})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_open_window:
                if(!ClickUtils.isFastClick()) return;
                // The window and notification buttons leave the dialog open so more rows can be
                // handled.
                EventBus.getDefault().post(new OpenWindowEvent());
                break;
            case R.id.tv_open_notify:
                if(!ClickUtils.isFastClick()) return;
                NotifyUtils.toSettingActivity(mContext);
                break;
            case R.id.tv_open_background:
                if(!ClickUtils.isFastClick()) return;
                JumpSettingUtils.goToSetting(mContext);
                dismiss();
                break;
        }
    }


    /**
     * 是否有悬浮窗权限
     */
    public boolean hasOverlayPermission() {
        // Below API 23 the permission is treated as granted; otherwise the system is asked using
        // the application context.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(MyApplication.getInstance());
    }
}
