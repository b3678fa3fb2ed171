/*
 * Shows whether location, camera, storage, microphone, notification and overlay access are
 * allowed, and lets the user request each one or open the matching settings page. Status is
 * re-read on every onResume, after each runtime permission request completes, and on return from
 * the overlay settings screen. Runtime permissions are requested through RxPermissions, and the
 * grant result is not used directly; the status rows are always refreshed from the
 * MyPermissionUtil and NotifyUtils checks. The lock and background rows have no check of their own
 * and only open the app's settings.
 */
package com.jaldaro.app.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.JumpSettingUtils;
import com.jaldaro.app.utils.MyPermissionUtil;
import com.jaldaro.app.utils.NotifyUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SystemSettingActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to know when the user is back from the overlay settings page.
     */
    private static final int OVERLAY_PERMISSION_REQUEST = 1001;

    @BindView(R.id.tv_status_location)
    TextView tvStatusLocation;
    @BindView(R.id.tv_status_camera)
    TextView tvStatusCamera;
    @BindView(R.id.tv_status_save)
    TextView tvStatusSave;
    @BindView(R.id.tv_status_voice)
    TextView tvStatusVoice;
    @BindView(R.id.tv_status_notify)
    TextView tvStatusNotify;
    @BindView(R.id.tv_status_window)
    TextView tvStatusWindow;
    @BindView(R.id.tv_status_lock)
    TextView tvStatusLock;
    @BindView(R.id.tv_status_background)
    TextView tvStatusBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes the user made in system settings while away from
        // this screen.
        refreshStatus();
    }

    private void refreshStatus() {
        boolean location = MyPermissionUtil.checkLocationPermission(this);
        boolean camera = MyPermissionUtil.checkCameraPermission(this);
        boolean storage = MyPermissionUtil.checkStorePermission(this);
        boolean audio = MyPermissionUtil.checkAudioPermission(this);
        boolean notify = NotifyUtils.isNotificationEnabled(mContext);
        boolean overlay = MyPermissionUtil.checkOverlayPermission(this);
        setStatusText(tvStatusLocation, location);
        setStatusText(tvStatusCamera, camera);
        setStatusText(tvStatusSave, storage);
        setStatusText(tvStatusVoice, audio);
        setStatusText(tvStatusNotify, notify);
        setStatusText(tvStatusWindow, overlay);
        // Lock and background rows have no status check, so their text is cleared.
        tvStatusBack.setText("");
        tvStatusLock.setText("");
    }

    /**
     * The view's selected flag follows the same value as the text; a null view is skipped.
     */
    private void setStatusText(TextView tv, boolean isOpen) {
        if (tv == null) return;
        if (isOpen) {
            tv.setText("已允许");
            tv.setSelected(true);
        } else {
            tv.setText("未允许访问");
            tv.setSelected(false);
        }
    }

    /**
     * Each row's action runs only when ClickUtils.isFastClick returns true; the back button is not
     * guarded.
     */
    @OnClick({R.id.cl_location, R.id.cl_camera, R.id.cl_save, R.id.cl_voice, R.id.cl_lock, R.id.cl_window, R.id.cl_notify, R.id.cl_background, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_location: {
                if (!ClickUtils.isFastClick()) return;
                addLocationPermission();
                break;
            }
            case R.id.cl_camera: {
                if (!ClickUtils.isFastClick()) return;
                addCameraPermission();
                break;
            }
            case R.id.cl_save: {
                if (!ClickUtils.isFastClick()) return;
                addSavePermission();
                break;
            }
            case R.id.cl_voice: {
                if (!ClickUtils.isFastClick()) return;
                addVoicePermission();
                break;
            }
            case R.id.cl_lock: {
                if (!ClickUtils.isFastClick()) return;
                JumpSettingUtils.goToSetting(mContext);
                break;
            }
            case R.id.cl_window: {
                if (!ClickUtils.isFastClick()) return;
                openOverlayPermissionSetting();
                break;
            }
            case R.id.cl_notify: {
                if (!ClickUtils.isFastClick()) return;
                NotifyUtils.toSettingActivity(mContext);
                break;
            }
            case R.id.cl_background: {
                if (!ClickUtils.isFastClick()) return;
                JumpSettingUtils.goToSetting(mContext);
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    private void openOverlayPermissionSetting() {
        // Skips starting the settings page once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        // The "package:" URI opens the overlay permission page for this app only.
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())
        );
        startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, since the status is simply re-read from the permission
        // checks.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            refreshStatus();
        }
    }

    private void addSavePermission() {
        // Both storage permissions are requested together; whatever the outcome, the rows are
        // refreshed from the real permission checks.
        new RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> refreshStatus());
    }

    private void addVoicePermission() {
        new RxPermissions(this).request(
                Manifest.permission.RECORD_AUDIO
        ).subscribe(granted -> refreshStatus());
    }

    private void addCameraPermission() {
        new RxPermissions(this).request(
                Manifest.permission.CAMERA
        ).subscribe(granted -> refreshStatus());
    }

    private void addLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so older versions request just
        // coarse and fine location.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            rxPermissions.request(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe(granted -> refreshStatus());
        } else {
            rxPermissions.request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe(granted -> refreshStatus());
        }
    }
}
