/*
 * Shows a local camera preview with a beauty-effect panel over it, and refuses to run while
 * AgoraProxy reports any call state other than -1. toActivity checks that state and the video
 * permission before launching. init then opens the Agora preview into flBig and, only if the
 * activity is not already finishing, builds the FBPanelLayout into mFaceLayoutContainer. finish()
 * releases the panel, and onDestroy() releases it if still held and turns the preview off once.
 */
package com.jaldaro.app.ui.face;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.AgoraVideoHelper;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.nimo.fb_effect.FBPanelLayout;
import com.nimo.fb_effect.model.FBViewState;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class FaceSettingActivity extends BaseActivity {

    private FBPanelLayout mFBPanelLayout;
    @BindView(R.id.layout_face)
    FrameLayout mFaceLayoutContainer;
    @BindView(R.id.fl_big)
    FrameLayout flBig;
    /**
     * Set once the preview has been opened in setVideoPerview; it gates onFaceResume and whether
     * closeAgoraPreview has anything to turn off.
     */
    private boolean mPreviewStarted;
    /**
     * Makes closeAgoraPreview run its body at most once per activity instance.
     */
    private boolean mPreviewClosed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_setting;
    }

    @Override
    protected void init() {
        super.init();
        KLog.d("FaceSettingActivity", "=== Activity init() 开始 ===");
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        KLog.d("FaceSettingActivity", "开始设置视频预览");
        setVideoPerview();
        KLog.d("FaceSettingActivity", "视频预览设置完成");
        // setVideoPerview calls finish() when it finds a call state other than -1, so this check
        // keeps the panel from being built for an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        KLog.d("FaceSettingActivity", "开始初始化美颜面板");
        initBeautyPanel();
        KLog.d("FaceSettingActivity", "=== Activity init() 完成 ===");
    }

    /**
     * A state other than -1 only shows a toast; otherwise the activity is started from the
     * permission helper's callback, so nothing opens until that callback runs.
     */
    public static void toActivity(Context context) {
        int state = AgoraProxy.getInstance().getCallState();
        if (state != -1) {
            ToastUtil.showToast("在通话中不能设置哦");
            return;
        }
        // The context is cast to FragmentActivity, so callers must pass one; any other Context
        // throws ClassCastException here.
        PermissionUtils.checkVideoPermission((FragmentActivity) context, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Intent intent = new Intent(context, FaceSettingActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void setVideoPerview() {
        KLog.d("FaceSettingActivity", "setVideoPerview开始");
        // The state is checked again because it may have changed since toActivity; bailing out
        // here leaves mPreviewStarted false, so later lifecycle calls skip the preview.
        int state = AgoraProxy.getInstance().getCallState();
        if (state != -1) {
            KLog.w("FaceSettingActivity", "在通话中，返回");
            ToastUtil.showToast("在通话中不能设置哦");
            finish();
            return;
        }
        
        KLog.d("FaceSettingActivity", "创建声网引擎");
        AgoraProxy.getInstance().createEngine();
        KLog.d("FaceSettingActivity", "设置本地视图");
        AgoraVideoHelper.getInstance().setFaceLocal();
        KLog.d("FaceSettingActivity", "打开本地视频预览");
        AgoraProxy.getInstance().openPerView(true);
        mPreviewStarted = true;
        SurfaceView localView = AgoraVideoHelper.getInstance().getLocalView();
        KLog.d("FaceSettingActivity", "获取本地视图: " + (localView != null ? localView : "null"));
        if (localView != null) {
            KLog.d("FaceSettingActivity", "将本地视图添加到容器");
            flBig.removeAllViews();
            // A View that still has a parent cannot be added to another ViewGroup, because addView
            // throws IllegalStateException, so the shared SurfaceView is detached from its last
            // parent before going into flBig.
            AgoraVideoHelper.getInstance().removeViewParent(localView);
            flBig.addView(localView);
        }
        KLog.d("FaceSettingActivity", "setVideoPerview完成");
    }

    private void initBeautyPanel() {
        try {
            KLog.d("FaceSettingActivity", "=== 开始初始化美颜面板 ===");
            KLog.d("FaceSettingActivity", "mFaceLayoutContainer: " + mFaceLayoutContainer);
            KLog.d("FaceSettingActivity", "mFaceLayoutContainer width: " + mFaceLayoutContainer.getWidth());
            KLog.d("FaceSettingActivity", "mFaceLayoutContainer height: " + mFaceLayoutContainer.getHeight());
            
            mFBPanelLayout = new FBPanelLayout(this);
            KLog.d("FaceSettingActivity", "FBPanelLayout对象创建成功");
            
            // FBPanelLayout.init runs inside this log call's string concatenation, so removing the
            // log line would also remove the init.
            KLog.d("FaceSettingActivity", "FBPanelLayout.init()调用成功，返回: " + mFBPanelLayout.init(getSupportFragmentManager()));
            
            mFaceLayoutContainer.removeAllViews();
            mFaceLayoutContainer.addView(mFBPanelLayout);
            KLog.d("FaceSettingActivity", "FBPanelLayout已添加到容器");
            
            mFBPanelLayout.showPanel(FBViewState.BEAUTY);
            KLog.d("FaceSettingActivity", "调用showPanel(FBViewState.BEAUTY)显示美颜面板");
            
            // 检查FBPanelLayout的状态
            KLog.d("FaceSettingActivity", "FBPanelLayout size - width: " + mFBPanelLayout.getWidth() + ", height: " + mFBPanelLayout.getHeight());
            
            KLog.d("FaceSettingActivity", "彩视云美颜面板初始化成功");
        } catch (Exception e) {
            KLog.e("FaceSettingActivity", "彩视云美颜面板初始化失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("FaceSettingActivity", "=== onResume() ===");
        if (mPreviewStarted) {
            AgoraVideoHelper.getInstance().onFaceResume();
        }
        KLog.d("FaceSettingActivity", "onFaceResume()完成");
    }


    @Override
    protected void onPause() {
        super.onPause();
        KLog.d("FaceSettingActivity", "=== onPause() ===");
        AgoraVideoHelper.getInstance().onFacePause();
        KLog.d("FaceSettingActivity", "onFacePause()完成");
    }

    @Override
    public void finish() {
        // The panel is released before super.finish(), so it is torn down as soon as finishing
        // starts rather than only at destruction.
        releaseBeautyPanel();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // After finish() this release is a no-op because mFBPanelLayout was nulled; the preview is
        // closed only here.
        releaseBeautyPanel();
        closeAgoraPreview();
        super.onDestroy();
    }

    /**
     * Clearing the field at the end makes repeated calls do nothing.
     */
    private void releaseBeautyPanel() {
        if (mFBPanelLayout != null) {
            mFBPanelLayout.release();
            if (mFaceLayoutContainer != null) {
                mFaceLayoutContainer.removeView(mFBPanelLayout);
            }
            mFBPanelLayout = null;
        }
    }

    private void closeAgoraPreview() {
        if (mPreviewClosed) {
            return;
        }
        mPreviewClosed = true;

        if (mPreviewStarted) {
            // The preview is turned off only while the call state is -1 and an engine exists;
            // mPreviewStarted is cleared either way.
            if (AgoraProxy.getInstance().getCallState() == -1 && AgoraProxy.getInstance().getRtcEngine() != null) {
                AgoraProxy.getInstance().openPerView(false);
            }
        }
        mPreviewStarted = false;
    }

}
