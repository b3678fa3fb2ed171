/*
 * Shows how many free video and voice calls are left, with a rule link and an optional image
 * banner. Tapping a call tile goes through useFreeCall. With no calls left it opens an error
 * dialog that can lead to recharge. Otherwise a confirm dialog closes both dialogs, checks the
 * matching permission and hands on to matchCall. matchCall posts the call type, stores the
 * returned CallBean in FastCallHelper, starts the call through AgoraProxy and opens
 * FastMatchActivity. The rule, error and confirm views are each shown in a separate Dialog built
 * by newDialog.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.WelfareBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.databinding.DialogWelfareBinding;
import com.jaldaro.app.databinding.DialogWelfareErrorBinding;
import com.jaldaro.app.databinding.DialogWelfareRuleBinding;
import com.jaldaro.app.databinding.DialogWelfareUserDetailBinding;
import com.jaldaro.app.ui.fastMatch.FastCallHelper;
import com.jaldaro.app.ui.fastMatch.FastMatchActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Free-call welfare: how many free video and voice calls are left. A free call starts a random
 * match; with none left the user is sent to recharge.
 */
public class WelfareDialog extends BaseDialog {

    private WelfareBean bean;
    private DialogWelfareBinding mBind;

    public WelfareDialog(Context context, WelfareBean bean) {
        // Width is the screen width less 40dp, as converted by ScreenUtils.dip2px.
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 40));
        this.bean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_welfare;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the window's content frame, so the layout from getLayout
        // must already be set as content when initView runs.
        mBind = DialogWelfareBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Counts are shown as they come, unclamped. The bean is never changed here, so the numbers
        // stay what the dialog was built with, even after a call is used.
        mBind.tvCallVideo.setText("免费视频 x" + bean.getVideo_num());
        mBind.tvCallVoice.setText("免费语音 x" + bean.getVoice_num());
        mBind.tvNote.setText(TextUtils.isEmpty(bean.getNote()) ? "活动规则" : bean.getNote());
        mBind.ivClose.setOnClickListener(v -> dismiss());
        mBind.tvNote.setOnClickListener(v -> showRule());
        // The count passed on is read from the bean at click time; video sends type 1 and voice
        // sends type 0.
        mBind.flCallVideo.setOnClickListener(v -> useFreeCall(1, bean.getVideo_num()));
        mBind.flCallVoice.setOnClickListener(v -> useFreeCall(0, bean.getVoice_num()));
        // The banner gets an adapter only when the list has at least one URL; otherwise it is left
        // without one.
        if (bean.getBanner() != null && bean.getBanner().size() > 0) {
            BannerAdapter adapter = new BannerAdapter(mContext);
            mBind.banner.setAdapter(adapter);
            adapter.updateItems(bean.getBanner());
        }
    }

    /**
     * @param callType 0 voice, 1 video
     */
    private void useFreeCall(int callType, int num) {
        // Continues only when ClickUtils.isFastClick returns true, so the rapid taps it rejects
        // open nothing.
        if (!ClickUtils.isFastClick()) return;
        // A count of zero or below, for example video_num 0, shows the error dialog and sends no
        // request.
        if (num <= 0) {
            showError();
            return;
        }
        DialogWelfareUserDetailBinding detail = DialogWelfareUserDetailBinding.inflate(LayoutInflater.from(mContext));
        Dialog dialog = newDialog(detail.getRoot());
        detail.tvText.setText(bean.getTip());
        detail.ivDel.setOnClickListener(v -> dialog.dismiss());
        detail.ivSure.setOnClickListener(v -> {
            // Both the confirm dialog and this dialog close before the permission prompt or the
            // request.
            dialog.dismiss();
            dismiss();
            // Without a FragmentActivity no permission check is possible, so the match request
            // goes out directly.
            if (!(mContext instanceof FragmentActivity)) {
                matchCall(callType);
            } else if (callType == 0) {
                // Voice needs only the sound permission; on denial a toast is shown and no request
                // is sent.
                PermissionUtils.checkSoundPermission((FragmentActivity) mContext, granted -> {
                    if (granted) matchCall(callType);
                    else ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
                });
            } else {
                // Video needs the video permission; on denial a toast is shown and no request is
                // sent.
                PermissionUtils.checkVideoPermission((FragmentActivity) mContext, granted -> {
                    if (granted) matchCall(callType);
                    else ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                });
            }
        });
        dialog.show();
    }

    private void matchCall(int callType) {
        OkGo.<LzyResponse<CallBean>>post("https://api.homeapp.example/index/v1_2_2/call/match")
                .params("call_type", callType)
                .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // A missing body, data or user_info ends the callback silently: no call is
                        // started and no screen opens.
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        CallBean item = response.body().data;
                        // The match is stored in the FastCallHelper singleton before the call is
                        // placed.
                        FastCallHelper.getInstance().setCallBean(item);
                        if (callType == 0) {
                            AgoraProxy.getInstance().sendSoundCall(item.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                        } else {
                            // support_face 1 turns face support on; any other value turns it off.
                            AgoraProxy.getInstance().setSupportFace(item.getSupport_face() == 1);
                            // a welfare call spends a free coupon instead of coins
                            AgoraProxy.getInstance().sendVideoCall(true, item.getCoin(), item.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                        }
                        // Opened for both call types, after the call has been sent.
                        FastMatchActivity.toActivity(callType, false, item.getTip());
                    }
                });
    }

    private void showRule() {
        DialogWelfareRuleBinding rule = DialogWelfareRuleBinding.inflate(LayoutInflater.from(mContext));
        Dialog dialog = newDialog(rule.getRoot());
        // Shows the rule text from the bean; nothing is fetched.
        rule.tvContent.setText(bean.getRule());
        rule.ivDel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showError() {
        DialogWelfareErrorBinding error = DialogWelfareErrorBinding.inflate(LayoutInflater.from(mContext));
        Dialog dialog = newDialog(error.getRoot());
        // Uses the bean's error text, or a built-in text when it is empty.
        error.tvNote.setText(TextUtils.isEmpty(bean.getError_text()) ? "免费次数已用完" : bean.getError_text());
        error.ivClose.setOnClickListener(v -> dialog.dismiss());
        // Recharge closes the error dialog and the welfare dialog, then starts TopUpMoneyActivity.
        error.tvToPay.setOnClickListener(v -> {
            dialog.dismiss();
            dismiss();
            ActivityUtils.startActivity(TopUpMoneyActivity.class);
        });
        dialog.show();
    }

    /**
     * Builds a new sub-dialog on each call, in CustomDialogStyle2. It is the screen width less
     * 60dp wide and as tall as its content, and the caller shows it.
     */
    private Dialog newDialog(android.view.View root) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialogStyle2);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Each banner item is a center-cropped ImageView that fills its cell and loads the URL held at
     * its position.
     */
    private static class BannerAdapter extends BaseRecyclerMoreAdapter<String> {

        BannerAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoadeUtils.loadImage(mContext, mDatas.get(position), (ImageView) holder.itemView);
        }
    }
}
