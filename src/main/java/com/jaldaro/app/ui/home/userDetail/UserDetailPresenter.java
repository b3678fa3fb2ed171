/*
 * Sends the network requests for a user-profile screen through OkGo and reports results to a
 * UserDetailView. For chat and call requests it acts directly instead: it opens ChatActivity,
 * starts calls through AgoraProxy, or shows dialogs chosen by server error codes. Every request is
 * tagged with this presenter and handled in an anonymous JsonCallback, and success handlers check
 * that the view and the response data exist before using them. The presenter holds only the
 * context and view passed to its constructor. No call order is required, but getUserDetail ties
 * its reply to the account and remark revision that were current when it was sent.
 */
package com.jaldaro.app.ui.home.userDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.home.EditUserOtherBean;
import com.jaldaro.app.bean.home.StartChatBean;
import com.jaldaro.app.bean.home.UserDetailExtraBean;
import com.jaldaro.app.bean.home.UserDetailsBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.bean.message.RemindAccostBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.ChatGuideAccostDialog;
import com.jaldaro.app.dialog.ChatGuideRealDialog;
import com.jaldaro.app.dialog.ChatGuidetureManDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.interfaces.CallUserDetailBack;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UserRemarkStore;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;

public class UserDetailPresenter {
    /**
     * Receives the profile, extra, other-info and follow results; every handler tests it for null
     * before calling it, so a null view simply drops replies.
     */
    private UserDetailView mView;

    /**
     * Used to build Intents and dialogs and to host the loading dialog, and checked as an Activity
     * in startChat before error dialogs are shown.
     */
    private Context mContext;

    public UserDetailPresenter(Context mContext, UserDetailView mView) {
        this.mView = mView;
        this.mContext = mContext;
    }

    /**
     * Fetches the profile for profile_user_id. The signed-in account id is read before sending so
     * the reply can be matched to the account that asked for it.
     */
    public void getUserDetail(String profile_user_id) {
        int accountId = Shareds.getInstance().getUserId();
        // Captured now rather than on reply, so the revision later passed to
        // UserRemarkStore.update belongs to the moment the request was sent; tagging with this
        // presenter lets all its requests be cancelled together by tag.
        long remarkRevision = UserRemarkStore.revision();
        ((PostRequest) ((PostRequest) OkGo.post("https://api.app.example/index/user/detail").params("profile_user_id", profile_user_id, new boolean[0])).tag(this))
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        KLog.d(" onSuccess -->> ");

                        // Drops the reply if the signed-in user changed while the request was in
                        // flight; e.g. sent as account 12 but answered after switching to 34, so
                        // nothing is stored or shown.
                        if (accountId != Shareds.getInstance().getUserId()) {
                            return;
                        }

                        if (mView != null && response.body().data != null) {
                            // Records this profile's remark name for the account and user before
                            // the view renders, together with the revision captured at send time.
                            UserRemarkStore.update(accountId, response.body().data.getUser_id(), response.body().data.getRemark_name(), remarkRevision);
                            mView.getUserDetailData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailsBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        // Unlike the other error paths, the view gets the whole Throwable rather
                        // than only its message.
                        if (response != null &&
                                response.getException() != null &&
                                mView != null) {
                            mView.showUserDetailError(response.getException());
                        }
                    }
                });
    }

    //获取用户extra
    public void getUserDetailExtra(String profile_user_id) {
        ((PostRequest) ((PostRequest) OkGo.post("https://api.app.example/index/v1_1_4/user/detail_extra").params("profile_user_id", profile_user_id, new boolean[0])).tag(this))
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        // Fetches extra profile data; the bean is serialized with Gson only for
                        // the debug log before it is handed to the view.
                        if (mView != null && response.body().data != null) {
                            KLog.d("  getExtraData = " + new Gson().toJson(response.body().data));
                            mView.getExtraData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        if (response != null &&
                                response.getException() != null &&
                                mView != null) {
                            // The view receives only the exception message, which can be null if
                            // the exception carries none.
                            mView.showExtraError(response.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the profile-extra record with caching disabled, so each call goes to the network;
     * failures are only logged and the view is not told.
     */
    public void getOtherInfo(String profile_user_id) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://api.app.example/user/v1_1_4/my_profile_extra").params("profile_user_id", profile_user_id, new boolean[0])).cacheMode(CacheMode.NO_CACHE)).tag(this))
                .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
                        KLog.d(" getOtherInfo -->> onSuccess ");
                        if (response != null &&
                                response.body().data != null
                                && mView != null) {
                            mView.getOtherInfo(response.body().data);
                        }
                    }


                    @Override
                    public void onError(Response<LzyResponse<EditUserOtherBean>> response) {
                        super.onError(response);
                        KLog.d(" getOtherInfo -->> onError ");
                    }
                });
    }


    /**
     * 用户关注
     */
    public void userAttention(String userId, int op) {
        // The op value is sent unchanged and echoed back through attentionSuccess, so the view
        // learns which follow action completed without tracking it itself.
        KLog.d(" op = " + op);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://api.app.example/user/follow").params("profile_user_id", userId, new boolean[0])).params("op", op, new boolean[0])).tag(this))
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        KLog.d(" onSuccess --->> ");
                        // A reply without data counts as neither success nor error, and the view
                        // gets no callback.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        if (mView != null) {
                            mView.attentionSuccess(op);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        KLog.d(" onError --->> ");
                        // The base handler has already run; the view then gets the exception
                        // message as the follow failure.
                        if (mView != null)
                            mView.attentionError(response.getException().getMessage());
                    }
                });
    }

    //接口 /message/chat/start
    public void startChat(String chatUserId, int chat_status, CallUserDetailBack back) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post("https://api.app.example/message/chat/start")
                .params("chat_user_id", chatUserId, new boolean[0]))
                .params("from", chat_status == 0 ? "1" : "", new boolean[0]))
                .tag(this)).execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
            // Only adds a log line after the base callback's own start handling.
            @Override
            public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                super.onStart(request);
                KLog.d(" startChat onStart ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                // chat_status selects both the request's from parameter and this path. A value of
                // 0 sends from="1", reports 1 to the callback and shows a toast without reading
                // the body. Any other value, e.g. 2, sends an empty from and takes the else
                // branch.
                if (chat_status == 0) {
                    if (back != null) {
                        back.onSuccess(1);
                    }
                    ToastUtil.showToast("搭讪成功");

                } else {
                    // Without a non-empty im_account there is no chat to open, so the reply is
                    // logged and ignored.
                    if (response.body().data == null || TextUtils.isEmpty(response.body().data.getIm_account())) {
                        KLog.d("  startChat data = " + new Gson().toJson(response.body().data));
                        return;
                    }
                    // Before opening the chat, stores a RemindAccostBean for the current user id
                    // as JSON under guide_cache_author_to_chat.
                    SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                    // Starts ChatActivity from the presenter's context and passes the returned
                    // im_account as an extra.
                    Intent intentResult = new Intent(mContext, ChatActivity.class);
                    KLog.d(" im_account =  " + response.body().data.getIm_account());
                    intentResult.putExtra("im_account", response.body().data.getIm_account());
                    mContext.startActivity(intentResult);
                    KLog.d("startChat onSuccess ");

                }

            }

            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);
                // Error UI needs a context; without one, only the base handler's work above takes
                // effect.
                if (mContext == null) return;
                
                KLog.d("startChat onError ");
                // A dialog can't be shown on a finishing or destroyed Activity, so errors that
                // arrive after the screen closes are dropped.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                // Only MyServerException carries a code that gets custom handling; other
                // exceptions stop after the base handler.
                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException error = (MyServerException) response.getException();
                    if (error == null) {
                        return;
                    }
                    // The code selects the response: a ChatGuide dialog for 400005, 400011 and
                    // 3000003, a top-up prompt for 300001, and a toast of the server message for
                    // 300002 and every other code.
                    switch (error.getCode()) {
                        case 400005:
                            ChatGuideRealDialog realDialog = new ChatGuideRealDialog(mContext);
                            realDialog.show();
                            break;
                        
                        case 300001:
                            CommonDialog dialog2 = new CommonDialog(mContext, "温馨提示");
                            // The dialog hint is the server's own message, and its OK button
                            // routes through RouterUtilKt.navCostActivity.
                            dialog2.setShowHint(((MyServerException) response.getException()).getMsg());
                            dialog2.setOkText("去充值");
                            dialog2.setOnSureListener(new CommonDialog.OnSureListener() {
                                @Override
                                public void onClickOk() {
                                    RouterUtilKt.navCostActivity(mContext);
                                }
                            });
                            dialog2.show();
                            break;
                        
                        case 400011:
                            ChatGuidetureManDialog c = new ChatGuidetureManDialog(mContext);
                            c.show();
                            break;
                        
                        case 3000003:
                            ChatGuideAccostDialog chatGuideAccostDialog = new ChatGuideAccostDialog(mContext);
                            chatGuideAccostDialog.show();
                            break;
                            
                        case 300002:
                            // Logs at error level, then posts the toast to the UI thread when the
                            // context is an Activity.
                            KLog.e("UserDetailPresenter", "用户信息页点击私信-检测到拉黑错误" + error.getCode() + ": " + error.getMsg());
                            if (mContext != null && mContext instanceof Activity) {
                                ((Activity) mContext).runOnUiThread(() -> ToastUtil.showToast(error.getMsg()));
                            } else {
                                ToastUtil.showToast(error.getMsg());
                            }
                            break;
                            
                        default:
                            // Unknown codes are logged with their message and still shown to the
                            // user as a toast, as with 300002.
                            KLog.e("UserDetailPresenter", "未处理的错误码: " + error.getCode() + ", 消息: " + error.getMsg());
                            if (mContext != null && mContext instanceof Activity) {
                                ((Activity) mContext).runOnUiThread(() -> ToastUtil.showToast(error.getMsg()));
                            } else {
                                ToastUtil.showToast(error.getMsg());
                            }
                            break;
                    }
                }
            }

            // Adds nothing beyond the base onFinish.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //接口 /index/call
    public void startSoundCall(String host_user_id) {
        ((PostRequest) ((PostRequest) OkGo
                .post("https://api.app.example/index/call")
                .params("host_user_id", host_user_id, new boolean[0]))
                .tag(this)).execute(new JsonCallback<LzyResponse<CallBean>>() {
            // Requests a voice call to host_user_id. The call starts only when the reply has data
            // and permit equals 1; otherwise success is silent.
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (mContext == null) return;
                if (response.body().data == null
                        || response.body().data.getPermit() != 1) return;

                // Passes the returned user_info to the call, marked with CALL_FROM_NORMAL as its
                // origin.
                AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info()
                        , AgoraConstant.CALL_FROM_NORMAL);
            }

            // Unlike startChat, the base onError runs only for unlisted codes and non-server
            // exceptions, so a handled code shows only its own dialog.
            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                if (response.getException() instanceof MyServerException) {
                    MyServerException error = (MyServerException) response.getException();
                    // 100010 offers BindPhoneActivity; 100007, 100008 and 100009 each show the
                    // same dialog offering TopUpMoneyActivity; 100013 and 100014 show the message
                    // in a CommonTwoDialog.
                    if (error.getCode() == 100010) {
                        /*未绑定手机号码*/
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100007) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100008) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100013) {
                        // Shows the message only: no sure listener is attached, just the message
                        // and a cancel label.
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setCancalText("确定");
                        dialog.show();
                    } else if (error.getCode() == 100009) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100014) {
                        // Same as 100013 except that the cancel text is not set.
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.show();
                    } else {
                        // Unlisted server codes fall back to JsonCallback's error handling.
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }

    //接口 /index/call_video
    public void startCallVideo(String host_user_id, boolean isUserCoupon) {
        // The loading dialog is shown before the request. It is closed in onSuccess after the
        // context check and in onError before any dialog is built.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        ((PostRequest) ((PostRequest) ((PostRequest)
                OkGo.post("https://api.app.example/index/call_video")
                        .params("host_user_id", host_user_id, new boolean[0]))
                .params("use_free", isUserCoupon ? 1 : 0, new boolean[0]))
                .tag(this)).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // isUserCoupon is sent as use_free 1 or 0 and passed again to sendVideoCall, so
                // the request and the call use the same flag.
                if (mContext == null) return;
                LoadingDialogUtil.getInstance().closeLoadingDialog();

                CallBean data = response.body().data;
                if (data == null) return;
                // Face support is set on AgoraProxy before sendVideoCall: true only when
                // support_face equals 1, false for any other value.
                AgoraProxy.getInstance().setSupportFace(data.getSupport_face() == 1);
                // The returned coin value and user_info go with the call, marked CALL_FROM_NORMAL.
                AgoraProxy.getInstance().sendVideoCall(isUserCoupon, data.getCoin(),
                        data.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // Closed first so the loading dialog does not remain over the error dialogs below.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response.getException() instanceof MyServerException) {
                    MyServerException error = (MyServerException) response.getException();
                    // Uses the same code-to-dialog mapping as startSoundCall: 100010 bind phone,
                    // 100007, 100008 and 100009 top-up, and 100013 and 100014 message only.
                    if (error.getCode() == 100010) {
                        /*未绑定手机号码*/
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100007) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100008) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100013) {
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setCancalText("确定");
                        dialog.show();
                    } else if (error.getCode() == 100009) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100014) {
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.show();
                    } else {
                        // Unlisted server codes, like non-server exceptions below, end in
                        // JsonCallback's own error handling.
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }

            // No extra cleanup here; onSuccess and onError close the loading dialog themselves.
            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

}
