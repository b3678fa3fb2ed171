package com.jaldaro.app.dialog;

import android.content.Context;

import com.jaldaro.app.R;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * Base of the home pop-ups: centred, 60dp narrower than the screen, on dialog_guide_common unless
 * getLayout() says otherwise. The close listener hears every dismiss.
 */
abstract class GuidePopupDialog extends BaseDialog {

    private OnCloseListener mCloseListener;

    GuidePopupDialog(Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_guide_common;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mCloseListener != null) {
            mCloseListener.onDismiss();
        }
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }
}
