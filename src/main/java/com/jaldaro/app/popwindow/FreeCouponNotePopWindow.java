/*
 * A tooltip popup that tells the user how many free video-call coupons they have. It is placed
 * above an anchor view and closes itself after two seconds. The constructor takes the count,
 * inflates the note layout, binds mTvNote and sets the background. show waits for the anchor to
 * lay out before it sets the text and works out the offset.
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

public class FreeCouponNotePopWindow extends BasePopupWindow {
    private View mView;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    private int num;
    private int itemH;

    public FreeCouponNotePopWindow(Context c, int num) {
        super(c);
        this.num = num;
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_coupon_free_note, null);
        ButterKnife.bind(this, mView);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_user_home_free_coupon_bg));
        setContentView(mView);
    }

    public void show(View v) {
        if (mView == null || v == null) {
            return;
        }
        // Posting to the anchor lets its measured height be read after layout instead of being
        // read as 0.
        v.post(() -> {
            if (mContext == null || mTvNote == null) {
                return;
            }
            mTvNote.setText("您有" + num + "张免费视频通话券可用");
            // For example, content 60 px and anchor 40 px give 60 + 40 + 10 = 110, so the popup
            // opens 110 px upward, above the anchor.
            itemH = mView.getMeasuredHeight() + v.getMeasuredHeight() + 10;
            showAsDropDown(v, -50, -itemH, 0);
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
