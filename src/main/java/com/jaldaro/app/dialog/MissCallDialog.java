/*
 * Shows one missed call taken from a LeakCallBean.ListBean and lets the viewer call back, open a
 * chat, open the caller's profile or close the dialog. initView fills the avatar, nickname,
 * recent-call time and a gender and age badge from the bean, and onClick routes the four clickable
 * views. A call goes through toCall, which picks either the voice request or, after a busy check
 * and a video permission check, the video request. Both requests post the caller's user id to the
 * server and pass the returned user info to AgoraProxy. Server errors with certain codes open
 * follow-up dialogs that lead to the phone-binding or top-up screens.
 */
package com.jaldaro.app.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.home.LeakCallBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

/**
 * The bean is the only data source, and every action except closing reads its user id, im account
 * or call type. Each of those handlers returns early when the bean is null.
 */
public class MissCallDialog extends BaseDialog {

    private LeakCallBean.ListBean bean;
    /**
     * Used only by toCallVideo, which passes it to PermissionUtils.checkVideoPermission. The other
     * paths use mContext or getContext().
     */
    private FragmentActivity activity;
    /**
     * These fields are filled by MissCallDialog_ViewBinding from the views with these ids and are
     * set back to null by its unbind, so they are only valid between binding and unbind.
     */
    @BindView(R.id.iv_head)
    CirImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_recent_time)
    TextView tvRecentTime;
    /**
     * Clicks on the two call and chat containers reach onClick through the binding's debouncing
     * listeners rather than through these fields.
     */
    @BindView(R.id.fl_call)
    FrameLayout flCall;
    @BindView(R.id.fl_chat)
    FrameLayout flChat;

    /**
     * Only stores the activity and the bean, and the views are filled later in initView. The bean
     * may be null, in which case initView closes the dialog. The 270 dp value is converted to
     * pixels with the application context before it is handed to BaseDialog.
     */
    public MissCallDialog(FragmentActivity activity, LeakCallBean.ListBean bean) {
        super(activity, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0f));
        this.activity = activity;
       this.bean=bean;
    }

    @Override
    protected void initView() {

        // With no bean there is nothing to show, so the dialog closes before any view is touched
        // and the rest of initView is skipped.
        if(bean==null){
            dismiss();
            return;
        }

        // An empty avatar URL skips the load, and ivHead keeps whatever image the layout gives it.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), ivHead);
        }

        // The nickname is set only when it is non-empty. The whole bean goes to
        // VipNickTextViewUtil along with the name.
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            VipNickTextViewUtil.setTextData(tvNickName, bean.getNick_name(), bean);
        }

        // The call time is placed between a fixed prefix and suffix. When the time is empty, the
        // view keeps its layout text.
        if(!TextUtils.isEmpty(bean.getCall_time())){
            tvRecentTime.setText("最近"+bean.getCall_time()+"来电");
        }

        // The badge is made visible for every bean, whatever its gender or age value.
        mTvSex.setVisibility(View.VISIBLE);
        Drawable sexDrawable;
        // Gender 1 selects the sex_bog_bg background and the sex_nan icon. Any other value, 0
        // included, selects sex_bg and sex_w_g.
        if (bean.getGender() == 1) {
            mTvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);

        } else {
            mTvSex.setBackgroundResource(R.mipmap.sex_bg);
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // the drawable's minimum size first. Without this step the icon would have empty bounds
        // and would not appear.
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        mTvSex.setCompoundDrawables(sexDrawable, null, null, null);
        // Concatenating with an empty string turns the age into text, so an age of 25 is shown as
        // "25".
        mTvSex.setText(bean.getAge()+"");
    }

    /**
     * One handler serves all four views. The call, chat and head branches go on only when
     * ClickUtils.isFastClick() returns true, while closing has no such guard and always dismisses.
     */
    @OnClick({R.id.fl_call, R.id.fl_chat, R.id.iv_head,R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_call:
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                toCall();
                break;
            case R.id.fl_chat:
                if (!ClickUtils.isFastClick()) {
                    break;

                }
                // The chat screen opens only when the bean has an im account, which is passed
                // under the key im_account. The dialog stays open behind the chat screen.
                if(bean==null){
                    break;
                }
                if (!TextUtils.isEmpty(bean.getIm_account())) {
                    Intent in = new Intent(mContext, ChatActivity.class);
                    in.putExtra("im_account", bean.getIm_account());
                    mContext.startActivity(in);
                }

                break;

            case R.id.iv_del:
                dismiss();
                break;
            case R.id.iv_head:
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                if(bean==null){
                    KLog.d(" callBean null ");
                    break;
                }
                // A user id of 0 opens no profile, and the click is silently ignored.
                if (bean.getUser_id() == 0){
                    break;
                }
                UserDetailNewActivity.toActivity(mContext,bean.getUser_id());
                break;
        }
    }


    /**
     * Call type 0 starts the voice request, and any other value goes to the video path. For
     * example, a call_type of 1 or 2 both lead to toCallVideo.
     */
    private void toCall(){
        if(bean==null){
            return;
        }
        if(bean.getCall_type()==0){
            toCallSound();
        }else {
            toCallVideo();
        }
    }

    /**
     * Runs two asynchronous checks in turn. First AgoraProxy reports whether a call is already in
     * progress, and only if not is video permission requested. The dialog closes only when
     * permission is granted. When a call is already in progress, the dialog stays open and no
     * message is shown.
     */
    private void toCallVideo(){

        AgoraProxy.getInstance().checkCallState(new CallStateBack() {
            @Override
            public void onState(boolean isBusy) {
                //通话中
                if(isBusy){
                    return;
                }
                // The callback receives true when permission is granted. callVideo starts the
                // request and loading dialog before dismiss runs.
                PermissionUtils.checkVideoPermission(activity, res -> {
                    if (res) {
                        callVideo();
                        dismiss();
                    } else {
                        // When permission is refused, a toast is shown and the dialog stays open.
                        ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                    }
                });
            }
        });

    }


    /**
     * Requests a video call to the bean's user. The loading dialog shown here is closed in
     * onSuccess or onError.
     */
    private void callVideo(){
        // Nothing is sent without a bean or with a user id of 0. Both exits come before the
        // loading dialog is shown, so no loading dialog is left open by them.
        if(bean==null){
            return;
        }
        if(bean.getUser_id()==0){
            return;
        }
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        // The user id goes out as a string in host_user_id. The request is tagged with the
        // application instance rather than with this dialog.
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post("https://api.app-server.example/index/call_video")
                .params("host_user_id", bean.getUser_id() + "");
        request.tag(MyApplication.getInstance()).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Each check below returns without starting a call or showing any message,
                // including when the data or its user info is missing.
                if (mContext == null) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response.body().data == null) {
                    return;
                }

                if (response.body().data.getUser_info() == null) {
                    return;
                }
                CallBean callBean = response.body().data;
                // A support_face of 1 turns face support on in AgoraProxy, and any other value
                // turns it off. Because both branches set it, a value left from an earlier call is
                // always overwritten before sendVideoCall.
                if (callBean.getSupport_face() == 1) {
                    AgoraProxy.getInstance().setSupportFace(true);
                } else {
                    AgoraProxy.getInstance().setSupportFace(false);
                }
                // The server's coin value and user info, together with CALL_FROM_NORMAL, start the
                // outgoing video call.
                AgoraProxy.getInstance().sendVideoCall(callBean.getCoin(), callBean.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);

            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Only a MyServerException carries a code. Each listed code opens its own dialog
                // in place of JsonCallback's default error handling. Other codes, and any other
                // exception type, fall through to super.onError.
                if (response.getException() instanceof MyServerException) {
                    MyServerException serverException = (MyServerException) response.getException();
                    // For code 100010, the OK button of a CommonDialog showing the server message
                    // opens BindPhoneActivity.
                    if (serverException.getCode() == 100010) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去绑定");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(in);
                            }
                        });
                        commonDialog.show();
                    } else if (serverException.getCode() == 100007) {
                        // Codes 100007, 100008 and 100009 each build the same CommonDialog, and
                        // its OK button opens TopUpMoneyActivity.
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(in);
                            }
                        });
                        commonDialog.show();

                    }else if (serverException.getCode() == 100008) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(in);
                            }
                        });
                        commonDialog.show();

                    } else if (serverException.getCode() == 100013) {
                        // Code 100013 shows a CommonTwoDialog with the server message and its
                        // cancel label set. Code 100014 shows the same kind of dialog without
                        // setting that label.
                        CommonTwoDialog twoDialog = new CommonTwoDialog(mContext, "温馨提示");
                        twoDialog.setShowHint(serverException.getMsg());
                        twoDialog.setCancalText("确定");
                        twoDialog.show();
                    } else if (serverException.getCode() == 100009) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(in);
                            }
                        });
                        commonDialog.show();

                    } else if (serverException.getCode() == 100014) {
                        CommonTwoDialog twoDialog = new CommonTwoDialog(mContext, "温馨提示");
                        twoDialog.setShowHint(serverException.getMsg());
                        twoDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }

            // Adds nothing to JsonCallback's own finish handling.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Voice counterpart of callVideo, but public, and with no busy check, permission check or
     * loading dialog before the request. The dialog is not dismissed here. The user id is sent as
     * an int, and the request is tagged with this dialog instead of the application.
     */
    public void toCallSound() {
        if(bean==null){
            return;
        }
        if(bean.getUser_id()==0){
            return;
        }
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post("https://api.app-server.example/index/call")
                .params("host_user_id", bean.getUser_id().intValue());
        request.tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // A call starts only when data is present and permit is 1. Any other permit value
                // ends the request without feedback.
                if (response.body().data == null) {
                    return;
                }
                if (response.body().data.getPermit() == 1) {
                    AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);
                }
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // Uses the same code-to-dialog mapping as callVideo, but the dialogs and intents
                // here are built with getContext() instead of mContext.
                if (response.getException() instanceof MyServerException) {
                    MyServerException serverException = (MyServerException) response.getException();
                    if (serverException.getCode() == 100010) {
                        CommonDialog commonDialog = new CommonDialog(getContext(), "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去绑定");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(getContext(), BindPhoneActivity.class);
                                getContext().startActivity(in);
                            }
                        });
                        commonDialog.show();
                    } else if (serverException.getCode() == 100007) {
                        CommonDialog commonDialog = new CommonDialog(getContext(), "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(in);
                            }
                        });
                        commonDialog.show();

                    }else if (serverException.getCode() == 100008) {
                        CommonDialog commonDialog = new CommonDialog(getContext(), "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(in);
                            }
                        });
                        commonDialog.show();

                    } else if (serverException.getCode() == 100013) {
                        CommonTwoDialog twoDialog = new CommonTwoDialog(getContext(), "温馨提示");
                        twoDialog.setShowHint(serverException.getMsg());
                        twoDialog.setCancalText("确定");
                        twoDialog.show();
                    } else if (serverException.getCode() == 100009) {
                        CommonDialog commonDialog = new CommonDialog(getContext(), "温馨提示");
                        commonDialog.setShowHint(serverException.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent in = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(in);
                            }
                        });
                        commonDialog.show();

                    } else if (serverException.getCode() == 100014) {
                        CommonTwoDialog twoDialog = new CommonTwoDialog(getContext(), "温馨提示");
                        twoDialog.setShowHint(serverException.getMsg());
                        twoDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }

    /**
     * Returns the layout that holds the ids looked up by the bound fields and click handler above.
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_miss_call;
    }
}
