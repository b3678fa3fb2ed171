/*
 * Shows the two referral percentages and offers links to the invite screen and to a web page with
 * the user's invite link. A checkbox stores or clears a timestamp in Shareds under
 * guide_auchor_invite_dialog, and every dismiss is reported to an optional close listener.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogAuchorInviteBean;
import com.jaldaro.app.bean.message.NotifyRemindBean;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.ui.home.AuchorInviteActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.google.gson.Gson;

public class AuchorInviteDialog extends BaseDialog {

    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;
    @BindView(R.id.iv_one_bg)
    ImageView mIvOneBg;
    @BindView(R.id.tv_one_per)
    TextView mTvOnePer;
    @BindView(R.id.tv_one_content)
    TextView mTvOneTitle;
    @BindView(R.id.iv_two_bg)
    ImageView mIvTwoBg;
    @BindView(R.id.tv_two_per)
    TextView mTvTwoPer;
    @BindView(R.id.tv_two_content)
    TextView mTvTwoTitle;
    @BindView(R.id.tv_to_invite)
    TextView mTvToInvite;
    @BindView(R.id.tv_invitate_detail)
    TextView mTvInvitateDetail;
    @BindView(R.id.cb_note)
    CheckBox mCbNote;

    private DialogAuchorInviteBean bean;
    /**
     * Optional; when null, dismissing notifies nobody.
     */
    private OnCloseListener mCloseListener;

    public AuchorInviteDialog(@NonNull Context context, DialogAuchorInviteBean bean) {
        // Gravity 0 makes BaseDialog center the dialog; the width is the screen width less
        // ScreenUtils.dip2px of 60, both computed from the application context.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
        this.bean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_auchor_invite;
    }

    @Override
    protected void initView() {
        if (bean==null){
            return;
        }
        // Each percentage appears twice: inside the HTML sentence, where the font tag colours it,
        // and as plain text in its own view.
        mTvOneTitle.setText(Html.fromHtml("好友充值可得<font color= \"#FC4A60\">"+bean.getRecharge_percent()+"</font>"));
        mTvTwoTitle.setText(Html.fromHtml("好友赚钱可得<font color= \"#FC4A60\">"+bean.getIncome_percent()+"</font>"));

        mTvOnePer.setText(""+bean.getRecharge_percent());
        mTvTwoPer.setText(""+bean.getIncome_percent());
    }

    @OnClick({R.id.tv_to_invite, R.id.tv_invitate_detail,R.id.iv_del,R.id.cb_note,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_invite:
                //去邀请有奖
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                AuchorInviteActivity.toActivity();
                break;

            case R.id.tv_invitate_detail:
                //去邀请有奖
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                {
                    Intent intent=new Intent(mContext,CommonWebViewActivity.class);
                    // The URL comes from the cached user info in Shareds at tap time, not from the
                    // bean.
                    intent.putExtra("url",Shareds.getInstance().getMyInfo().getInvite_link());
                    intent.putExtra("title","邀请有奖");
                    mContext.startActivity(intent);
                 }
                break;

            case R.id.iv_del:
                dismiss();
                break;


            // Ticking the box stores the current time under "guide_auchor_invite_dialog";
            // unticking it clears the stored value.
            case R.id.cb_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // CompoundButton toggles before the click listener runs, so isChecked() already
                // holds the new state here.
                if (mCbNote.isChecked()) {
                    // The stored JSON holds the tap time in milliseconds.
                    NotifyRemindBean remindBean = new NotifyRemindBean(System.currentTimeMillis());
                    Gson gson = new Gson();
                    Shareds.getInstance().putString("guide_auchor_invite_dialog",gson.toJson(remindBean));
                } else {
                    Shareds.getInstance().putString("guide_auchor_invite_dialog","");
                }
                break;
        }

    }

    @Override
    public void dismiss() {
        // The listener fires after the window closes, for every route that ends in dismiss: the
        // close button, a tap outside (which BaseDialog allows), the back key, or a caller's own
        // dismiss.
        super.dismiss();
        if (mCloseListener!=null){
            mCloseListener.onDismiss();
        }
    }

    public OnCloseListener getCloseListener() {
        return mCloseListener;
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }
}
