/*
 * Lets the user add a payout account. On init it registers on the EventBus and fetches the
 * bindable channels, then shows only the rows the server lists, each labelled with the server's
 * title. Taps on the bank or Alipay rows open a separate entry activity. That activity gets the
 * user name cached from a ShowCardEvent with index 0. A tap on the WeChat row asks the Umeng share
 * SDK for the WeChat profile, posts the returned openid to the bind endpoint and broadcasts
 * BindEvent on success.
 */
package com.jaldaro.app.ui.acountCard.Fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.account.AccountBindBean;
import com.jaldaro.app.bean.home.WithdrawListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.BindEvent;
import com.jaldaro.app.event.ShowCardEvent;
import com.jaldaro.app.ui.acountCard.activity.AcountAddAliPayActivity;
import com.jaldaro.app.ui.acountCard.activity.AcountAddUnionPayActivity;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 准备绑定.添加新的账户
 */
public class AcountAddFragment extends BaseFragment {
    /**
     * The three row layouts are also the click targets, and getInfo decides their visibility.
     */
    @BindView(R.id.ll_add_zhifb)
    LinearLayout llAddAlipay;
    @BindView(R.id.ll_add_yinlian)
    LinearLayout llAddBank;
    @BindView(R.id.ll_add_wechat)
    LinearLayout llAddWeChat;
    @BindView(R.id.tv_wechat_title)
    TextView tvWeChatTitle;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;
    /**
     * Forwarded to the bank and Alipay activities; stays empty until a ShowCardEvent with index 0
     * arrives.
     */
    private String userName = "";

    @Override
    public void init() {
        // Pairs with the unregister in onDestroy, so Event receives ShowCardEvent for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
        getInfo();
    }

    /**
     * Fetches the list of bindable channels and rebuilds row visibility from it. The request is
     * tagged with this fragment.
     */
    private void getInfo() {
        PostRequest<LzyResponse<WithdrawListBean>> request = OkGo.<LzyResponse<WithdrawListBean>>post("https://api.service.example/user/v1_3_3/withdraw/bind_info").tag(this);
        request.execute(new JsonCallback<LzyResponse<WithdrawListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<WithdrawListBean>> response) {
                // The callback can fire after the screen has closed, so views are touched only
                // while the host activity is alive and the fragment is attached.
                if (null != mActivity && !mActivity.isFinishing() && !isDetached() && null != response) {
                    // A missing or empty list leaves the layout's default row visibility as it is,
                    // rather than hiding every row.
                    if (null == response.body().data || null == response.body().data.getList() || response.body().data.getList().size() == 0) {
                        return;
                    }
                    // All rows are hidden first so that only the types in the list reappear. For
                    // example, a list holding just "bank" and "alipay" leaves the WeChat row
                    // hidden. Unknown type strings match no case and are skipped, and a repeated
                    // type overwrites the earlier title.
                    llAddAlipay.setVisibility(View.GONE);
                    llAddBank.setVisibility(View.GONE);
                    llAddWeChat.setVisibility(View.GONE);
                    for (WithdrawListBean.WithdrawBaseBean withdrawBaseBean : response.body().data.getList()) {
                        switch (withdrawBaseBean.getType()) {
                            case "wechat":
                                llAddWeChat.setVisibility(View.VISIBLE);
                                tvWeChatTitle.setText(withdrawBaseBean.getTitle());
                                break;
                            case "bank":
                                llAddBank.setVisibility(View.VISIBLE);
                                tvBankTitle.setText(withdrawBaseBean.getTitle());
                                break;
                            case "alipay":
                                llAddAlipay.setVisibility(View.VISIBLE);
                                tvAlipayTitle.setText(withdrawBaseBean.getTitle());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<WithdrawListBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only index 0 events carry data for this fragment; other indexes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShowCardEvent event) {
        KLog.d(" ShowCardEvent  ");
        if (event.getIndex() == 0) {
            setUserName(event.getUserName());
        }

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_acount_add, null);
        return view;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static AcountAddFragment getInstance() {
        return new AcountAddFragment();
    }


    /**
     * A single handler for all three rows, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_add_wechat, R.id.ll_add_yinlian, R.id.ll_add_zhifb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_wechat:
                goWechat();
                break;
            case R.id.ll_add_yinlian:
                toAddUnionPayActivity();
                break;
            case R.id.ll_add_zhifb:
                toAddAlipayActivity();
                break;
        }
    }


    /**
     * Requests WeChat platform info through the Umeng share SDK using the host activity. The
     * openid in the result map drives the bind call, while errors and cancellation only show a
     * message.
     */
    private void goWechat() {

        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.d(" onStart ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                KLog.d(" onComplete openid  = " + openid);
                // An absent or empty openid stops here with a toast and makes no bind request.
                if (TextUtils.isEmpty(openid)) {
                    ToastUtil.showToast("openid 为空");
                    return;
                }
                bindOpenId(openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
                KLog.d(" onError ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * Sends the openid as the account with account_type "2", the value
     * AcountUnbindFragment.setData shows as the WeChat type. On success it posts BindEvent so
     * other subscribers can refresh.
     */
    private void bindOpenId(String openid) {
        if (TextUtils.isEmpty(openid)) {
            ToastUtil.showToast("获取微信信息为空");
            return;
        }
        showLoadingDialog();
        PostRequest<LzyResponse<AccountBindBean>> request = OkGo.<LzyResponse<AccountBindBean>>post("https://api.service.example/user/v1_0_8/withdraw/bind")
                .params("account", openid)
                .params("account_type", "2")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                KLog.d(" onSuccess ");
                // The loading dialog opened before the request is closed on both the success and
                // the error path.
                closeLoadingDialog();
                ToastUtil.showToast("绑定成功");
                EventBus.getDefault().post(new BindEvent());
            }

            @Override
            public void onError(Response<LzyResponse<AccountBindBean>> response) {
                super.onError(response);
                closeLoadingDialog();
                KLog.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
            }
        });
    }


    /**
     * Concatenating with "" means a null userName is sent as the text "null".
     */
    private void toAddUnionPayActivity() {
        Intent intent = new Intent(getActivity(), AcountAddUnionPayActivity.class);
        intent.putExtra("userName", "" + userName);
        startActivity(intent);
    }

    /**
     * Mirrors toAddUnionPayActivity, passing the cached name under the "userName" extra.
     */
    private void toAddAlipayActivity() {
        Intent intent = new Intent(getActivity(), AcountAddAliPayActivity.class);
        intent.putExtra("userName", "" + userName);
        startActivity(intent);
    }
}
