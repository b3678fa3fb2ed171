package com.jaldaro.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.callback.CallBack;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.IdentityDialog;
import com.jaldaro.app.ui.account.activity.MyNewAccountActivity;
import com.jaldaro.app.ui.agent.AgentIncomeActivity;
import com.jaldaro.app.ui.dynamic.activity.UserDynamicActivity;
import com.jaldaro.app.ui.face.FaceSettingActivity;
import com.jaldaro.app.ui.host.HostInviteApplyActivity;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;
import com.jaldaro.app.ui.me.activity.ChargeSettingActivity;
import com.jaldaro.app.ui.me.activity.HelpCenterActivity;
import com.jaldaro.app.ui.me.activity.MyAttentionActivity;
import com.jaldaro.app.ui.me.activity.MyFansActivity;
import com.jaldaro.app.ui.me.activity.MyVisitorActivity;
import com.jaldaro.app.ui.me.activity.PrivacySettingActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.activity.FeedBackActivity;
import com.jaldaro.app.ui.message.activity.SayHelloSettingActivity;
import com.jaldaro.app.ui.redPack.EveryRedPackActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.ui.wechat.WeChatCustomerActivity;
import com.jaldaro.app.ui.youthmode.YouthModeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class RouterChainUtil {

    /**
     * 解析应用内路由地址并跳转到对应页面
     */
    public static void parseChain(Activity activity, String inUrl) {
        // Null and empty input both show a toast and return before the prefix is checked.
        if (TextUtils.isEmpty(inUrl)) {
            ToastUtil.showToast("无效路由地址~");
            return;
        }

        if (inUrl.startsWith("in://")) { //应用内部路由地址
            if (inUrl.equals("in://myAttentionList")) {
                activity.startActivity(new Intent(activity, MyAttentionActivity.class));
                UmEvent.onEventObject("me_followers", "我的-关注", "关注");
            } else if (inUrl.equals("in://myFansList")) {
                activity.startActivity(new Intent(activity, MyFansActivity.class));
                UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
            } else if (inUrl.equals("in://myVisitorList")) {
                activity.startActivity(new Intent(activity, MyVisitorActivity.class));
                UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
            } else if (inUrl.equals("in://taskCenter")) {
                EveryRedPackActivity.toActivity();
                UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
            } else if (inUrl.equals("in://myAccount")) {
                MyNewAccountActivity.toActivity();
                UmEvent.onEventObject("me_account", "我的-账户", "账户");
            } else if (inUrl.equals("in://identifyCenter")) {
                activity.startActivity(new Intent(activity, IdentityCenterActivity.class));
            } else if (inUrl.equals("in://rechargeCenter")) {
                activity.startActivity(new Intent(activity, TopUpMoneyActivity.class));
                UmEvent.onEventObject("me_pay", "我的-充值", "充值");
            } else if (inUrl.equals("in://inviteShare")) {
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                // Needs user info saved earlier through Shareds.setMyInfo, because getMyInfo
                // returns null when none is stored. The myDynamicList route below has the same
                // precondition.
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                activity.startActivity(intent);
                UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
            } else if (inUrl.equals("in://myPriceSetting")) {//价格设置
                // The screen does not open at once; it waits for the server check in
                // toPriceSetting.
                toPriceSetting(activity);
            } else if (inUrl.equals("in://sayHelloSetting")) {
                // ActivityUtils.startActivity(Class) starts from the library's current top
                // activity, not from the activity argument.
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
            } else if (inUrl.equals("in://privacySetting")) {
                ActivityUtils.startActivity(PrivacySettingActivity.class);
            } else if (inUrl.equals("in://faceSetting")) {
                FaceSettingActivity.toActivity(activity);
            } else if (inUrl.equals("in://youthModeSetting")) {
                ActivityUtils.startActivity(YouthModeActivity.class);
            } else if (inUrl.equals("in://contactKefu")) {
                Kf53CustomerServiceManager.openCustomerService(activity);
            } else if (inUrl.equals("in://helpCenter")) {
                HelpCenterActivity.toActivity();
            } else if (inUrl.equals("in://settingCenter")) {
                ActivityUtils.startActivity(SettingActivity.class);
            } else if (inUrl.equals("in://weixinkefu")) {
                ActivityUtils.startActivity(WeChatCustomerActivity.class);
            } else if (inUrl.equals("in://myDynamicList")) {
                UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");
                UserDynamicActivity.toActivity(activity, Shareds.getInstance().getMyInfo().getUser_id());
            } else if (inUrl.equals("in://myFeedBack")) {
                ActivityUtils.startActivity(FeedBackActivity.class);
                UmEvent.onEventObject("me_feed_back", "我的-意见投诉", "意见投诉");
            } else if (inUrl.equals("in://rechargeCenterHs")) {
                // Shows a payment dialog instead of starting a screen. The null and 6 are passed
                // through unchanged.
                RouterUtilKt.showFastPayDialog(activity, null, 6);
            } else if (inUrl.equals("in://agentIncome")) {
                activity.startActivity(new Intent(activity, AgentIncomeActivity.class));
            } else if (inUrl.equals("in://hostInvite")) {
                activity.startActivity(new Intent(activity, HostInviteApplyActivity.class));
            } else {
                ToastUtil.showToast("暂不支持此路由地址~");
            }
        }
    }

    /**
     * A successful check opens ChargeSettingActivity. A failure carrying server code 400005 or
     * 400006 shows IdentityDialog instead. Any other failure also opens the charge screen, so only
     * those two codes block it.
     */
    private static void toPriceSetting(final Activity mActivity) {
        IsIdentity(mActivity, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onFail(Throwable throwable) {
                // Only a MyServerException carries a code. Any other throwable, and null, takes
                // the else branch to the charge screen.
                if (throwable != null && throwable instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) throwable;

                    // Example: code 400006 shows the dialog and starts nothing, while code 500
                    // falls to default and opens ChargeSettingActivity.
                    switch (myServerException.getCode()) {
                        case 400005:
                        case 400006:
                            new IdentityDialog(mActivity).show();
                            break;
                        default:
                            Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                            mActivity.startActivity(intent);
                            break;
                    }
                } else {
                    Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Runs right after the request is queued, before any reply, so the event is logged even
        // when the reply is later dropped.
        UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");
    }

    /**
     * Passes true to callBack on success without reading the response body. On error it passes the
     * response's exception, so the caller decides only from the server code. The loading dialog
     * shown here is closed on both paths.
     */
    private static void IsIdentity(Activity activity, final CallBack<Boolean> callBack) {
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);
        // Tagging with the activity lets OkGo cancel this request by that tag.
        OkGo.<LzyResponse<CommonBean>>post("https://api.example/user/v1_0_8/withdraw/check")
                .tag(activity)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The dialog is closed before the activity check so it is dismissed even
                        // when the reply is dropped.
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // A success reply is dropped if the screen is finishing or destroyed, so
                        // nothing is started on a dead activity. The error path has the same check.
                        if (activity.isDestroyed() || activity.isFinishing()){
                            return;
                        }
                        callBack.onSuccess(true);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (activity.isDestroyed() || activity.isFinishing()){
                            return;
                        }
                        // The exception is passed on as is; toPriceSetting reads its code when it
                        // is a MyServerException.
                        callBack.onFail(response.getException());
                    }
                });
    }
}
