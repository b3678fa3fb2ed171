/*
 * A guide tooltip shown above an anchor view that closes itself after two seconds. The constructor
 * inflates the layout, binds mTvNote and sets the background. show works out the upward offset
 * after the anchor's layout and then schedules the close. Unlike the coupon note, it never changes
 * its text.
 */
package com.jaldaro.app.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.view.popwindow.BasePopupWindow;

public class GuideManCallPopWindow extends BasePopupWindow {
    private View mView;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    private int itemH;

    public GuideManCallPopWindow(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_man_call, null);
        ButterKnife.bind(this, mView);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_user_home_free_coupon_bg));
        setContentView(mView);
    }

    public void show(View v) {
        if (mView == null || v == null) {
            return;
        }
        // Posting to the anchor lets its measured height be read after layout.
        v.post(() -> {
            if (mContext == null || mTvNote == null) {
                return;
            }
            // For example, content 50 px and anchor 40 px give an offset of 50 + 40 + 10 = 100 px
            // upward, with no horizontal shift.
            itemH = mView.getMeasuredHeight() + v.getMeasuredHeight() + 10;
            showAsDropDown(v, 0, -itemH, 0);
            // 设置自动关闭
            v.postDelayed(() -> {
                if (mContext == null || mTvNote == null) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }, 2000);
        });
    }

}
