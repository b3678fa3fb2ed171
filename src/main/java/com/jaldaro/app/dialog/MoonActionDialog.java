/*
 * Shows the image at the bean's pop_img_path. Tapping the image opens MoonActionMainActivity, and
 * the close button dismisses the dialog. initView loads the image with Glide once the views are
 * bound. With no bean or an empty path, the image view keeps whatever the layout gives it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogMoonActionBean;
import com.jaldaro.app.ui.moon.activity.MoonActionMainActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.socks.library.KLog;

public class MoonActionDialog extends BaseDialog {
    private DialogMoonActionBean bean;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * The bean may be null, and only the image load depends on it.
     */
    public MoonActionDialog(Context context, DialogMoonActionBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // Both the null check and the empty-path check skip the Glide load entirely instead of
        // loading a null URL.
        if (this.bean != null) {
            if(!TextUtils.isEmpty(bean.getPop_img_path())){
                KLog.d("  pop_img_path = "+bean.getPop_img_path());

                // fitCenter comes after centerCrop and replaces it, so the image is scaled to fit
                // the 310×380 dp target without cropping. The options apply to this load only,
                // not to the defaults of the RequestManager for mContext.
                Glide.with(mContext)
                        .load(bean.getPop_img_path())
                        .apply(
                                new RequestOptions()
                                        .centerCrop()
                                        .fitCenter()
                                        .override(ScreenUtils.dip2px(MyApplication.getInstance(), 310.0f),
                                                ScreenUtils.dip2px(MyApplication.getInstance(), 380.0f))


                        )
                        .into(ivBg);
            }
        }

    }

    @OnClick({R.id.iv_close, R.id.iv_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_bg:
                // Opening the activity is skipped unless ClickUtils.isFastClick() returns true.
                // When it does open, this dialog stays showing, because only iv_close dismisses
                // it.
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                ActivityUtils.startActivity(MoonActionMainActivity.class);
                break;
        }
    }

    /**
     * Returns the layout that supplies the iv_bg and iv_close ids used by the binding and onClick.
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_moon_action;
    }
}
