/*
 * Shows the reward after a successful sign-in: the gift icon, the server's reward tip and the new
 * streak length, with a close icon and an invite button that opens the invite link in the app's
 * web view.
 */
package com.jaldaro.app.dialog.redPack;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.redPack.RedPackSignBean;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;

public class DaySignSuccessDialog extends BaseDialog {
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.sign_day)
    TextView signDay;
    private RedPackSignBean data;
    /**
     * Streak before today's sign-in; must be set before the dialog is shown, since initView reads
     * it.
     */
    private int signDayNum;

    public DaySignSuccessDialog(Context context, RedPackSignBean data) {
        super(context);
        this.data = data;

    }

    public void setSignDayNum(int signDayNum) {
        this.signDayNum = signDayNum;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_sign_success;
    }

    @Override
    protected float getWidthRatio() {
        return 1;
    }


    @Override
    protected void initView() {
        if (null != data) {
            ImageLoadeUtils.loadImage(mContext, data.getReward_icon(), mIvGift);
            mTvNote.setText(data.getReward_tip() + "");
            // Adds one for today's sign-in, e.g. signDayNum 4 shows 连续签到 5 天.
            signDay.setText("连续签到 " + (signDayNum + 1) + " 天");
        }

    }

    @OnClick({R.id.iv_del, R.id.tv_invitate})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_invitate:

                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                // The URL comes from the stored user info's invite link; the page title is 邀请有奖
                // (invite reward), and the dialog closes after launching.
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }
}
