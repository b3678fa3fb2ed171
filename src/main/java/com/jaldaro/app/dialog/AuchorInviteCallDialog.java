/*
 * Shows an invitation to video-call one user and, on tap, runs a chain of checks before placing
 * the call. initView fills the texts from the bean and records in SPUtils that this user's
 * invitation was shown. The call button first asks AgoraProxy whether a call is already in
 * progress, then requests video permission, then posts the user id to the server; the dialog
 * closes as soon as that request is sent. The reply either hands the returned coin amount and user
 * info to AgoraProxy to start the call, or maps a server error code to a follow-up dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;
import com.jaldaro.app.bean.guide.GuideAuthorCallCacheBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class AuchorInviteCallDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_to_call)
    TextView mTvToCall;

    /**
     * Source of the displayed texts and of the user id that is both cached and sent to the server;
     * each path that reads it returns early when it is null.
     */
    private DialogGuideWomanCallBean mBean;
    /**
     * Passed to PermissionUtils.checkVideoPermission; the request callbacks and follow-up dialogs
     * use the mContext field from BaseDialog instead.
     */
    private FragmentActivity mActivity;

    public AuchorInviteCallDialog(FragmentActivity activity, DialogGuideWomanCallBean bean) {
        super(activity);
        this.mBean = bean;
        this.mActivity = activity;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_auchor_invite_video_call;
    }

    @Override
    protected void initView() {
        // With no bean the views keep their layout defaults and nothing is cached.
        if (mBean == null) {
            return;
        }
        mTvContent.setText(mBean.getText()+"");
        mTvToCall.setText(mBean.getButton_text()+"");

        // Runs from BaseDialog.onCreate, so the record is written when the dialog is first shown,
        // not when it is constructed; it stores the user id with true as JSON under
        // guide_author_video_call, replacing any earlier value.
        GuideAuthorCallCacheBean callCacheBean = new GuideAuthorCallCacheBean(mBean.getUser_id(), true);
        SPUtils.getInstance().put("guide_author_video_call", new Gson().toJson(callCacheBean));


    }


    @OnClick({R.id.tv_to_call, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_call:
                if (mBean == null) {
                    return;
                }
                toVideoCall();
                break;

            case R.id.iv_del:
                dismiss();
                break;

            default:
                break;
        }
    }

    private void toVideoCall() {
        AgoraProxy.getInstance().checkCallState(new CallStateBack() {
            @Override
            public void onState(boolean isBusy) {
                // A call already in progress stops the flow silently, with no toast and the dialog
                // left open.
                if (isBusy) {
                    return;
                }
                //先请求权限，权限ok后请求服务器
                PermissionUtils.checkVideoPermission(mActivity, granted -> {
                    // On grant the request starts and the dialog closes at once, so the reply
                    // callbacks below run after dismissal and rely on the stored mContext; on
                    // denial the dialog stays open for another try.
                    if (granted) {
                        callVideo();
                        dismiss();
                    } else {
                        ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                    }
                });
            }
        });
    }

    /**
     * 请求服务器进入呼叫
     */
    private void callVideo() {
        if (mBean == null) {
            return;
        }
        // Closed again in onSuccess or onError.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        //给服务器发送消息
        PostRequest<LzyResponse<CallBean>> postRequest = OkGo.<LzyResponse<CallBean>>post("https://api.example/index/call_video")
                .params("host_user_id", "" + mBean.getUser_id())
                .tag(MyApplication.getInstance());

        postRequest.execute(new JsonCallback<LzyResponse<CallBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // Closed before any early return so the loading dialog is not left showing when
                // the reply is empty.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (mContext == null) {
                    return;
                }

                // A reply without data or without user info is dropped silently; the call starts
                // only with both present.
                if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                    return;
                }

                CallBean callBean = response.body().data;
                // Set before sendVideoCall is made; only a support_face of 1 turns it on, and any
                // other value turns it off.
                AgoraProxy.getInstance().setSupportFace(callBean.getSupport_face() == 1);
                // The coin amount and user info from the reply go to AgoraProxy, marked with
                // CALL_FROM_NORMAL as the call source.
                AgoraProxy.getInstance().sendVideoCall(callBean.getCoin(), callBean.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Server errors with a recognised code get a dedicated dialog built on mContext;
                // other codes, and exceptions that are not MyServerException, fall back to the
                // JsonCallback default handling.
                if (response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    // Code 100010 offers BindPhoneActivity; 100007, 100008 and 100009 each offer
                    // TopUpMoneyActivity through the same kind of dialog; 100013 and 100014 show a
                    // CommonTwoDialog with the server message only.
                    if (exception.getCode() == 100010) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(exception.getMsg());
                        commonDialog.setOkText("去绑定");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        commonDialog.show();
                    } else if (exception.getCode() == 100007) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(exception.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        commonDialog.show();
                    } else if (exception.getCode() == 100008) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(exception.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        commonDialog.show();
                    } else if (exception.getCode() == 100013) {
                        // Unlike the 100014 branch below, this one also sets the cancel button
                        // text.
                        CommonTwoDialog commonTwoDialog = new CommonTwoDialog(mContext, "温馨提示");
                        commonTwoDialog.setShowHint(exception.getMsg());
                        commonTwoDialog.setCancalText("确定");
                        commonTwoDialog.show();
                    } else if (exception.getCode() == 100009) {
                        CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                        commonDialog.setShowHint(exception.getMsg());
                        commonDialog.setOkText("去充值");
                        commonDialog.setCancelText("取消");
                        commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        commonDialog.show();
                    } else if (exception.getCode() == 100014) {
                        CommonTwoDialog commonTwoDialog = new CommonTwoDialog(mContext, "温馨提示");
                        commonTwoDialog.setShowHint(exception.getMsg());
                        commonTwoDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


}
