/*
 * Drives the account settings screen: init attaches a click listener to each row, and most of
 * those listeners first pass ClickUtils.isFastClick and then open another screen or web page. Each
 * onResume sends two POST requests tagged with this activity. One fills the horizontal list of
 * linked accounts; the other stores the invitation binding in bindInfoBean, which the invitation
 * row's click handler later reads. Logout, cache clearing and password setting run through dialogs
 * and request callbacks, and the isLogout flag makes a second logout tap do nothing while a
 * request is pending.
 */
package com.jaldaro.app.ui.me.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.invitationMan.InvitationBindInfoBean;
import com.jaldaro.app.bean.login.BindOtherAccountBean;
import com.jaldaro.app.bean.login.BindOtherInfoBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.ui.login.BindOtherAccountActivity;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.me.adapter.BindIconAdapter;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.ui.youthmode.YouthModeActivity;
import com.jaldaro.app.update.UpdataAppUtils;
import com.jaldaro.app.utils.ActivityTask;
import com.jaldaro.app.utils.CacheUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * The BindView fields stay null until SettingActivity_ViewBinding assigns them from the layout,
 * and its unbind sets them back to null.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_cache_title)
    TextView tv_cache_title;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_versions)
    TextView tv_versions;
    @BindView(R.id.tv_sys_setting)
    View tv_sys_setting;
    @BindView(R.id.tv_black)
    TextView tv_black;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tel_video_set)
    View telVideoSet;
    @BindView(R.id.tv_zhuxiao)
    TextView tv_zhuxiao;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_versions_title)
    TextView tv_versions_title;
    /**
     * Set while a logout request is pending; auth_logout returns early when it is true, and both
     * its onSuccess and onError reset it to false.
     */
    private boolean isLogout;


    @Override
    protected void init() {
        // Concatenating with an empty string hands setText a String whatever getVerName returns.
        tv_versions.setText(Utils.getVerName(this) + "");

        // If reading the cache size throws, the stack trace is printed and the cache text keeps
        // the value it had from the layout.
        try {
            tv_cache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the cache goes through the confirmation dialog in showCache; this row has no
        // fast-click gate.
        tv_cache_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCache();
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick returns false the tap is dropped; the same gate
                // guards most of the rows below.
                if (!ClickUtils.isFastClick())
                    return;
                auth_logout();

                //友盟事件统计
                UmEvent.onEventObject("me_set_logout", "设置-退出登录", "设置-退出登录");
            }
        });
        // rlBindAccount and llInvitation are fields declared lower in the class.
        rlBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick())
                    return;
                BindOtherAccountActivity.toActivity();
            }
        });

        tv_black.setOnClickListener(new View.OnClickListener() {//黑名单
            @Override
            public void onClick(View v) {

                if (!ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(mContext, BlackListActivity.class);
                startActivity(intent);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing closes only this screen and returns to whatever screen is beneath it.
                SettingActivity.this.finish();
            }
        });
        tv_sys_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick())
                    return;
                ActivityUtils.startActivity(SystemSettingActivity.class);
            }
        });
        tv_zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(mContext, CancelPhoneActivity.class);
                startActivity(intent);
            }
        });

        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                // The page address goes in the "url" extra; the agreement row passes
                // C.PROTOCOL_URL and the privacy row below passes C.PRIVATE_URL.
                intent.putExtra("url", C.PROTOCOL_URL);
                startActivity(intent);
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", C.PRIVATE_URL);
                startActivity(intent);
            }
        });

        tv_versions_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version row has no click gate, so each tap calls UpdataAppUtils.updateDiy.
                UpdataAppUtils.updateDiy(mContext, UpdataAppUtils.TYPE_MANUAL);
            }
        });

        llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick())
                    return;
                // The invitation screen opens only when bindInfoBean is null, or when it has an
                // empty invite code and an expired value other than 1. A bound code or an expired
                // binding ends the tap here. Example: before getBindInvitaionInfo has answered,
                // bindInfoBean is null, so the screen opens and receives null.
                if (bindInfoBean != null && !TextUtils.isEmpty(bindInfoBean.getInvite_code()) || bindInfoBean != null && bindInfoBean.getExpired() == 1) {
                    return;
                }
                InvitationManActivity.toActivity(mContext,bindInfoBean);
            }
        });
        // Inside this lambda, this is still the activity, because lambdas do not rebind this the
        // way the anonymous listeners above do.
        telVideoSet.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick())
                return;
            startActivity(new Intent(this, CallAlertsActivity.class));
        });
    }

    /**
     * Created on the first successful bind_info response and reused afterwards, so later onResume
     * calls only replace its items.
     */
    private BindIconAdapter mBindIconAdapter;
    @BindView(R.id.tv_invitation_id)
    TextView tvInvitationInfo;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    /**
     * Last invitation data from getBindInvitaionInfo; null until the first successful response
     * that carries data.
     */
    private InvitationBindInfoBean bindInfoBean;
    private CommonTwoDialog commonTwoDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The binding class attaches a DebouncingOnClickListener to these three views instead of using
     * ClickUtils; an id outside the three cases falls through the switch and does nothing.
     */
    @OnClick({R.id.help_center, R.id.youth_mode, R.id.tv_set_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_center:
                HelpCenterActivity.toActivity();
                break;
            case R.id.youth_mode:
                ActivityUtils.startActivity(YouthModeActivity.class);
                break;
            case R.id.tv_set_password:
                showSetPasswordDialog();
                break;
        }

    }
    @BindView(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;
    @BindView(R.id.rv_bind_account)
    RecyclerView rvBind;

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again each time the screen returns to the foreground, so data changed
        // in screens opened from here is reloaded when the user comes back.
        getBindInvitaionInfo();
        initBindData();
    }


    private void initBindData() {
        PostRequest<LzyResponse<BindOtherInfoBean>> request = OkGo.post("https://api.server.example/auth/social/bind_info");
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {

                        // the outcome of this state check is not used
                        if (mContext != null && !mContext.isFinishing()) {
                            mContext.isDestroyed();
                        }
                        if (response != null) {
                            // Only a non-null data object with a non-null list reaches the
                            // adapter; otherwise the icons on screen stay as they were.
                            if (response.body().data != null && response.body().data.getList() != null) {
                                 KLog.d(" onSuccess  = " + new Gson().toJson(response.body().data));
                                initBindAdapter(response.body().data.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                        super.onError(response);
                        // A failed request only logs, and the icon list keeps its previous
                        // contents.
                        KLog.d(" onError ");
                    }
                });
    }

    /**
     * The RecyclerView gets its horizontal layout manager and adapter only once; later calls go
     * straight to updateItems. Example: a second onResume with two linked accounts skips the setup
     * and passes the two-item list on.
     */
    private void initBindAdapter(List<BindOtherAccountBean> list) {
        // list is non-null here because initBindData checks getList() before calling.
        KLog.d(" list = " + list.size());
        if (mBindIconAdapter == null) {
            mBindIconAdapter = new BindIconAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvBind.setLayoutManager(linearLayoutManager);
            rvBind.setAdapter(mBindIconAdapter);
        }
        mBindIconAdapter.updateItems(list);
    }


    private void getBindInvitaionInfo() {
        PostRequest<LzyResponse<InvitationBindInfoBean>> request = OkGo.post("https://api.server.example/user/v1_2_8/invite/bind_info");
        request.tag(this).execute(new JsonCallback<LzyResponse<InvitationBindInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<InvitationBindInfoBean>> response) {
                KLog.d(" onSuccess ");

                // The callback can arrive after the screen is destroyed; in that case it returns
                // before touching bindInfoBean or any view.
                if (mContext == null || mContext.isDestroyed()) {
                    return;
                }

                if (response != null) {
                    if (response.body().data != null) {
                        bindInfoBean = response.body().data;
                        // There are three states. An expired value of 1 hides the row. Otherwise
                        // an empty invite code shows the bind prompt, and a present code is shown
                        // as the row text. The click handler reads this same bindInfoBean, so a
                        // shown code makes taps do nothing.
                        if (bindInfoBean.getExpired() == 1) {
                            tvInvitationInfo.setText("已失效");
                            llInvitation.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(bindInfoBean.getInvite_code())) {
                                tvInvitationInfo.setText("去绑定");
                                llInvitation.setVisibility(View.VISIBLE);
                            } else {
                                llInvitation.setVisibility(View.VISIBLE);
                                tvInvitationInfo.setText(bindInfoBean.getInvite_code() + "");
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<InvitationBindInfoBean>> response) {
                super.onError(response);
                // On error bindInfoBean keeps its previous value, and the invitation click handler
                // keeps using it.
                KLog.d(" onError ");
            }
        });
    }




    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }


    /**
     * Clearing happens only after the user confirms in CommonDialog; the size is then read again
     * so the row shows what remains.
     */
    private void showCache() {

        CommonDialog dialog = new CommonDialog(mContext, "确认清理缓存？");
        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                CacheUtil.clearAllCache(SettingActivity.this);
                // A failure while reading the new size is caught, so the confirmation toast still
                // appears.
                try {
                    tv_cache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("缓存已清理");
            }
        });
        dialog.show();


    }


    /**
     * 退出
     */
    private void auth_logout() {
        // A second tap while a logout request is pending returns here.
        if (isLogout)
            return;
        isLogout = true;
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
        // NO_CACHE makes OkGo send the request to the server rather than answer it from its cache.
        PostRequest<LzyResponse> request = OkGo.<LzyResponse>post("https://api.server.example/auth/logout").cacheMode(CacheMode.NO_CACHE);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The loading dialog is closed first. The local logout runs even if this
                        // screen was left while the request was in flight.
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // Computed once from mContext and this activity's own destroyed state; it
                        // gates only the OAuth removal below.
                        boolean canUseActivity = mContext != null && !isDestroyed();

                        // The order is: the chat and call clients log out, the stored preferences
                        // and the message list are cleared, and then every activity tracked by
                        // ActivityTask finishes before the login screen starts.
                        RongIMClient.getInstance().logout();
                        try {
                            // Errors from disconnect are caught so the rest of the cleanup still
                            // runs.
                            ChatManager.Instance().disconnect(false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AgoraProxy.getInstance().logout();
                        // OAuth is revoked for QQ and WeChat only when the app is installed and
                        // this screen is not destroyed.
                        if (canUseActivity && UMShareAPI.get(mContext).isInstall(SettingActivity.this, SHARE_MEDIA.QQ))
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);

                        if (canUseActivity && UMShareAPI.get(mContext).isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN))
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
                        // Shareds is the same store that setPassword reads the user id from.
                        Shareds.getInstance().clear();
                        isLogout = false;
                        MsgHelper.mList.clear();
                        ActivityTask.getInstance().finishAll();
                        ActivityUtils.startActivity(LoginUserActivity.class);
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // On failure nothing is cleared locally; only the flag and the loading
                        // dialog are reset, so logout can be tried again.
                        isLogout = false;
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }
                });
    }


    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * empty, shorter than 8 characters, different from the confirmation, then missing a letter or
     * a digit. Example: "abcdefgh" typed twice passes the first three checks and fails the last
     * because it has no digit.
     */
    private void showSetPasswordDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_set_password, null);

        EditText newPasswordInput = dialogView.findViewById(R.id.et_new_password);
        EditText confirmPasswordInput = dialogView.findViewById(R.id.et_confirm_password);
        TextView cancelButton = dialogView.findViewById(R.id.btn_cancel);
        TextView confirmButton = dialogView.findViewById(R.id.btn_confirm);

        builder.setView(dialogView);
        android.app.AlertDialog dialog = builder.create();
        // Back can also close the dialog without sending anything.
        dialog.setCancelable(true);

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        confirmButton.setOnClickListener(v -> {
            // Both inputs are trimmed, so leading and trailing spaces are not part of the password
            // and an entry of only spaces counts as empty.
            String newPassword = newPasswordInput.getText().toString().trim();
            String confirmPassword = confirmPasswordInput.getText().toString().trim();

            if (TextUtils.isEmpty(newPassword)) {
                ToastUtil.showToast("请输入新密码");
                return;
            }

            if (newPassword.length() < 8) {
                ToastUtil.showToast("密码长度至少为8个字符");
                return;
            }

            if (!newPassword.equals(confirmPassword)) {
                ToastUtil.showToast("两次输入的密码不一致");
                return;
            }

            // matches must cover the whole string, hence the .* on each side; the two patterns
            // require at least one ASCII letter and at least one digit anywhere in the password.
            if (!newPassword.matches(".*[a-zA-Z].*") || !newPassword.matches(".*\\d.*")) {
                ToastUtil.showToast("密码必须包含字母和数字");
                return;
            }

            // The dialog closes before the request is sent; the loading dialog shown in onStart
            // then covers the wait.
            dialog.dismiss();
            setPassword(newPassword, confirmPassword);
        });

        dialog.show();
    }

    /**
     * Posts the user id from Shareds with both passwords. The loading dialog opens in onStart and
     * closes in onFinish, which OkGo calls after either onSuccess or onError.
     */
    private void setPassword(String newPassword, String confirmPassword) {
        PostRequest<LzyResponse<Object>> request = OkGo.post("https://api.server.example/auth/password/set");
        request.params("user_id", Shareds.getInstance().getUserId())
                .params("new_password", newPassword)
                .params("confirm_password", confirmPassword)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onStart(Request<LzyResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // A success that arrives after the screen is finishing or destroyed shows
                        // no toast.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        ToastUtil.showToast("密码设置成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        // When a body came back, the server's res_info is shown; a missing
                        // response or body gets the generic retry message instead.
                        if (response != null && response.body() != null) {
                            ToastUtil.showToast(response.body().res_info);
                        } else {
                            ToastUtil.showToast("设置密码失败，请重试");
                        }
                    }
                });
    }
}
