/*
 * Daily sign-in pop-up: showDialog only starts a fetch, and the dialog is shown when that fetch
 * returns data, filling a four-column reward grid, the streak text and the sign button. Tapping
 * the button posts a sign-in; on success it opens DaySignSuccessDialog with the streak from before
 * signing, dismisses itself and calls the close listener, otherwise it toasts the server's
 * message. The fetched bean and the signDays taken from it link the fetch, the UI fill and the
 * sign step.
 */
package com.jaldaro.app.dialog.redPack;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.redPack.RedPackRewardBean;
import com.jaldaro.app.bean.redPack.RedPackSignBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.ui.redPack.EveryRedPackActivity;
import com.jaldaro.app.ui.redPack.adapter.RedPackSignAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

public class DaySignDialog extends BaseDialog {
    /**
     * Kept as an Activity so the network callbacks can check isFinishing and isDestroyed before
     * touching the window.
     */
    private Activity mContext;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_title)
    TextView tvSignDays;
    private RedPackRewardBean data;

    private RedPackSignAdapter mRewardAdapter;
    private List<RedPackRewardBean.SigninListDTO> mList;

    /**
     * Streak length as reported before today's sign-in; handed to the success dialog, which adds
     * one.
     */
    private int signDays;
    private OnCloseListener mCloseListener;

    public DaySignDialog(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected float getWidthRatio() {
        return 0.827f;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_day_sign;
    }

    private void initRewardAdapter() {
        if (null == mRewardAdapter) {
            mRewardAdapter = new RedPackSignAdapter(mContext,0);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Item 6 takes two of the four columns: items 0-3 fill the first row, and
                    // items 4, 5 and 6 take 1+1+2 columns to fill the second.
                    if (position == 6) {
                        return 2;
                    } else return 1;
                }
            });
            mRvList.setLayoutManager(manager);
            mRvList.setAdapter(mRewardAdapter);
        }
    }


    public void showDialog() {
        getData();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither back nor an outside tap closes it; in this class it closes only through iv_del
        // or a successful sign-in.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Runs from initView and again from the fetch callback, and does nothing until both data and
     * the bound list view exist.
     */
    private void initUI() {
        KLog.d(" initUI -->> ");
        if (null != data && mRvList != null){
            mList = data.getSignin_list();
            signDays = data.getSignin_days();
            int todySignIn = data.getSignin_today();
            // Flags only the first entry with signined 0 as the tip; if every entry is signed,
            // none is flagged. E.g. signined values 1,1,0,0 flag item 2.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getSignined() == 0) {
                    mList.get(i).setTips(true);
                    break;
                }
            }
            if (null != mRewardAdapter) {
                mRewardAdapter.updateItems(mList);
                mRewardAdapter.setSignin_today(todySignIn);
            }

            int days = signDays;
            tvSignDays.setText(getSpannable(days));
            // signin_today 0 enables the button with the 签到 label; 1 disables it and shows 今日已签
            // (already signed today); any other value disables it but keeps 签到.
            mTvSign.setEnabled(todySignIn == 0);
            mTvSign.setText(todySignIn == 1 ? "今日已签" : "签到");

            if (null != mRewardAdapter) {
                mRewardAdapter.setSignin_today(todySignIn);
            }

        }

    }

    /**
     * 签到部分文字显眼处理
     */
    private SpannableStringBuilder getSpannable(int days) {
        // Builds 已连续签到 N 天 with only the number styled, e.g. 5 gives 已连续签到 5 天 where the span
        // covers just the character 5.
        SpannableStringBuilder spanName = new SpannableStringBuilder();
        spanName.append("已连续签到 ");
        SpannableString afterValue = new SpannableString(days + "");
        afterValue.setSpan(new ChangePrivacySpan(), 0, afterValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanName.append(afterValue);
        spanName.append(" 天");
        return spanName;
    }

    /**
     * ClickableSpan used only for its drawing: onClick is empty, and updateDrawState calls super
     * first, then removes the underline and sets the sp_20 size and a fixed colour.
     */
    public class ChangePrivacySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 去掉下划线
            ds.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20));
            ds.setColor(Color.parseColor("#FDF251"));
        }

    }

    @Override
    protected void initView() {
        initRewardAdapter();
        initUI();
    }

    private void getData() {
        OkGo.<LzyResponse<RedPackRewardBean>>post("https://api.service.example/act/signin_pop")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        // Returns before show() when the activity is finishing or destroyed, since
                        // adding a dialog window to a dead activity fails, and also when the body
                        // carries no data.
                        if (null == mContext || mContext.isFinishing() || mContext.isDestroyed() ||response == null || response.body().data == null) {
                            return;
                        }
                        data = response.body().data;
                        // show() comes before initUI so the dialog is created first; initUI then
                        // runs only if the inherited isCreate flag is set.
                        show();
                        if (isCreate) {
                            initUI();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });

    }

    @OnClick({R.id.iv_del, R.id.tv_sign, R.id.to_red_pack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Proceeds only when ClickUtils.isFastClick returns true; the close icon skips
                // this check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSign();
                break;
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.to_red_pack:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                EveryRedPackActivity.toActivity();
                break;
            default:
                break;
        }
    }


    /**
     * 去签到
     */
    private void toSign() {
        KLog.d("  toSign -->> ");
        OkGo.<LzyResponse<RedPackSignBean>>post("https://api.service.example/act/signin")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        // Also drops the response once this dialog is no longer showing, so a late
                        // reply after closing opens nothing.
                        if (null == mContext || mContext.isFinishing() || mContext.isDestroyed() ||!isShowing() || response == null || response.body().data == null) {
                            return;
                        }
                        RedPackSignBean datas = response.body().data;
                        // Result 1 means success; signDays is the streak before this sign-in, and
                        // the listener is called without a check after dismiss, so
                        // setCloseListener must have run before any successful sign.
                        if (datas.getResult() == 1){
                            DaySignSuccessDialog myDialog = new DaySignSuccessDialog(mContext, datas);
                            myDialog.setSignDayNum(signDays);
                            myDialog.show();
                            DaySignDialog.this.dismiss();
                            mCloseListener.onDismiss();
                        }else {
                            // Prefers the server's res_info message and falls back to 签到失败
                            // (sign-in failed).
                            if (response.body().res_info != null){
                                ToastUtil.showToast(response.body().res_info);
                            }else {
                                ToastUtil.showToast("签到失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });

    }

    public OnCloseListener getCloseListener() {
        return mCloseListener;
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }


}
