/*
 * Hosts the FBPanelLayout effect panel inside a full-width dialog. initView builds the panel only
 * while mFBPanelLayout is null. The panel needs the dialog's context to be a FragmentActivity,
 * because its init takes that activity's support fragment manager. Any failed check or exception
 * is logged, initView returns, and the dialog shows an empty container.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;
import com.nimo.fb_effect.FBPanelLayout;
import com.nimo.fb_effect.model.FBViewState;
import com.socks.library.KLog;

public class FaceBeautyDialog extends BaseDialog {


    @BindView(R.id.layout_face)
    FrameLayout mFaceLayoutContainer;

    /**
     * Null until the first setup attempt creates it; once assigned, later initView calls skip the
     * whole block.
     */
    private FBPanelLayout mFBPanelLayout;

    public FaceBeautyDialog(@NonNull Context context) {
        super(context, 1, ScreenUtils.getScreenWidth(context), R.style.CustomDialogStyle3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_face_beauty;
    }

    @Override
    protected void initView() {
        // The field is assigned before init() is checked, so a null result from init() still
        // leaves it set, and the setup is not tried again.
        if (mFBPanelLayout == null) {
            try {
                KLog.d("FaceBeautyDialog", "=== 开始初始化美颜面板 ===");
                
                // 安全检查（添加null检查）
                if (mFaceLayoutContainer == null) {
                    KLog.e("FaceBeautyDialog", "❌ mFaceLayoutContainer为null，ButterKnife绑定失败");
                    return;
                }
                // mContext comes from BaseDialog; an application or service context fails here and
                // no panel is added.
                if (!(mContext instanceof FragmentActivity)) {
                    KLog.e("FaceBeautyDialog", "❌ mContext不是FragmentActivity类型: " + mContext.getClass().getName());
                    return;
                }
                
                mFBPanelLayout = new FBPanelLayout(mContext);
                KLog.d("FaceBeautyDialog", "FBPanelLayout对象创建成功");
                
                FragmentActivity activity = (FragmentActivity) mContext;
                if (mFBPanelLayout.init(activity.getSupportFragmentManager()) == null) {
                    KLog.e("FaceBeautyDialog", "❌ FBPanelLayout.init()返回null");
                    return;
                }
                KLog.d("FaceBeautyDialog", "FBPanelLayout.init()调用成功");
                
                // Clears the container first so it holds only this panel.
                mFaceLayoutContainer.removeAllViews();
                mFaceLayoutContainer.addView(mFBPanelLayout);
                KLog.d("FaceBeautyDialog", "FBPanelLayout已添加到容器");
                
                // Puts the panel in its FBViewState.BEAUTY state right after it is attached.
                mFBPanelLayout.showPanel(FBViewState.BEAUTY);
                KLog.d("FaceBeautyDialog", "调用showPanel(FBViewState.BEAUTY)显示美颜面板");
                KLog.d("FaceBeautyDialog", "彤视云美颜面板初始化成功");
                
            } catch (Exception e) {
                KLog.e("FaceBeautyDialog", "彤视云美颜面板初始化失败: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
