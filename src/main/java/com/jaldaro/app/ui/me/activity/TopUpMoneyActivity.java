/*
 * Runs the coin top-up screen: it loads the purchasable coin packages and the payment channels,
 * shows the balance, creates an order on the server when a channel is tapped, and hands the result
 * to a payment path. The server's payFrom value picks the path: 0 calls the Alipay or WeChat app
 * SDKs directly, and any other value goes through the cashier library first. Alipay results come
 * back from a worker thread through mHandler and are confirmed with a server order check. The
 * isCreateOrder flag blocks overlapping order requests. A pay-success event from the MessageEvent
 * observable either closes the screen or refreshes the balance.
 */
package com.jaldaro.app.ui.me.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.bean.me.PayParameterBean;
import com.jaldaro.app.bean.me.PayResultBean;
import com.jaldaro.app.bean.me.SubjectsBean;
import com.jaldaro.app.bean.me.ZhiFuBaoPayResult;
import com.jaldaro.app.bean.me.ZhiFuBaoPayResultInfo;
import com.jaldaro.app.bean.pay.PayTypeBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.me.adapter.TopUpMoneyAdapter;
import com.jaldaro.app.ui.pay.adapter.PayTypeAdapter;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.OpenInstallUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers itself as an Observer so that pay-success events posted to the MessageEvent singleton
 * reach update().
 */
public class TopUpMoneyActivity extends BaseActivity implements Observer {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_money_value)
    TextView tv_money_value;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_money_title)
    TextView tv_money_title;

    @BindView(R.id.alipay_coin)
    TextView alipayCoin;
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;

    @BindView(R.id.tv_pay_agreement)
    TextView tvAgreeMent;

    private TopUpMoneyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {

        // The coin-text helper rewrites the balance title before display; the null check covers a
        // layout without this view.
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);

        if (tv_money_title != null) {
            tv_money_title.setText(CoinUtil.replaceCoinText("当前余额(金币)"));
        }
        // When the "from" extra is empty, a pay-success event closes the screen; otherwise the
        // screen stays open and reloads the balance (see update).
        from = getIntent().getStringExtra("from");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new TopUpMoneyAdapter(mContext);

        // Must run before payChannelList() and before any package is tapped, because setAlipayCoin
        // reads mPayTypeAdapter without a null check.
        initPayType();
        rv_list.setAdapter(mAdapter);

        // This client is bound to the app's fixed WeChat app id and is used only by the native
        // path in toWeChatPay; the cashier path builds its own client.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(Constants.WEIXIN_APPID);

        iv_back.setOnClickListener(view -> finish());
        // Tapping a coin package refreshes the Alipay bonus tip for that package.
        mAdapter.setTopUpMoneyClickLis(this::setAlipayCoin);
        MessageEvent.getInstance().addObserver(this);

        // Loads the coin packages and the channel list; the balance itself is loaded in onResume.
        payChannelList();

    }

    /**
     * Shows the package's Alipay bonus tip, and hides the view when the tip is empty. This happens
     * only when the channel list contains Alipay. Otherwise the tip view keeps whatever state it
     * already had.
     */
    private void setAlipayCoin(SubjectsBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        if (!mPayTypeAdapter.isHaveAliPay()) {
            return;
        }
        alipayCoin.setText(StringUtils.show(bean.getAlipay_send_coin_tips(), ""));
        alipayCoin.setVisibility(TextUtils.isEmpty(bean.getAlipay_send_coin_tips()) ? View.GONE : View.VISIBLE);
    }

    private PayTypeAdapter mPayTypeAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the balance updates each time the user comes back from a payment
        // app or the result screen.
        myAccountInfo();
    }

    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        // Two-column grid of channels, with dp_20 spacing between cells and no edge spacing.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRvPayType.setLayoutManager(manager);
        mRvPayType.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.dp_20), false));
        mRvPayType.setAdapter(mPayTypeAdapter);
        // Tapping a channel both chooses the channel and starts payment for the package selected
        // at that moment, so no separate pay button is involved.
        mPayTypeAdapter.setOnItemClickListener(bean -> {
            payMode = bean.getChannel();
            KLog.d("TopUpMoneyActivity pay click channel=" + payMode
                    + ", subjectId=" + (mAdapter == null || mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getSubject_id())
                    + ", rmb=" + (mAdapter == null || mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getRmb())
                    + ", coin=" + (mAdapter == null || mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getCoin()));
            createOrder();
            OpenInstallUtils.reportPoint("me_pay_c");
            UmEvent.onEventObject(UmEvent.PAY_BUTTION, UmEvent.RECHARGE_ACTIVITY_NAME, UmEvent.PAY_BUTTION_NAME);
        });

    }

    /**
     * Starts as "wechat" and is overwritten by the channel the server marks as selected, then by
     * each channel tap; createOrder sends it and the callbacks branch on it.
     */
    private String payMode = "wechat";
    private String from;

    /**
     * Needs a selected package, and drops the call while an earlier order is still in progress.
     * Each path below clears isCreateOrder once it has handed off to a payment SDK or failed, so
     * the next tap can create a new order.
     */
    private void createOrder() {

        if (mAdapter != null && mAdapter.getSelectData() != null) {
            if (isCreateOrder) {
                return;
            }
            isCreateOrder = true;
            KLog.d("TopUpMoneyActivity createOrder start payMode=" + payMode
                    + ", subjectId=" + (mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getSubject_id())
                    + ", rmb=" + (mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getRmb())
                    + ", coin=" + (mAdapter.getSelectData() == null ? "null" : mAdapter.getSelectData().getCoin()));
            KLog.d("TopUpMoneyActivity createOrder url=https://api.topup.example/coin/order/create, tokenLen=" + (Shareds.getInstance().getToken() == null ? 0 : Shareds.getInstance().getToken().length())
                    + ", userId=" + Shareds.getInstance().getUserId());
            LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
            // The order carries the selected package's coin amount, price and subject id plus the
            // channel; it is never cached, so each tap produces a fresh order.
            OkGo.<LzyResponse<PayParameterBean>>post("https://api.topup.example/coin/order/create")
                    .params("recharge_coin", mAdapter.getSelectData().getCoin())
                    .params("pay_money", mAdapter.getSelectData().getRmb())
                    .params("pay_channel", payMode)
                    .params("subject_id", mAdapter.getSelectData().getSubject_id())
                    .cacheMode(CacheMode.NO_CACHE)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {

                        @Override
                        public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                            // Ignores responses that arrive after the screen has closed, so no
                            // dialogs or payment calls are made on a dead activity.
                            if (isDestroyed() || isFinishing()) {
                                return;
                            }
                            // A missing data object is handled as a failed order: the flag is
                            // cleared and the spinner closed.
                            if (response == null || response.body().data == null) {
                                KLog.d("TopUpMoneyActivity createOrder empty response=" + (response == null ? "null" : response.code()));
                                isCreateOrder = false;
                                LoadingDialogUtil.getInstance().closeLoadingDialog();
                            } else {
                                LoadingDialogUtil.getInstance().closeLoadingDialog();
                                KLog.d(" onSuccess  payFrom = " + response.body().data.getPayFrom());
                                ToastUtil.showToast("正在拉起支付，请稍等~");
                                /**
                                 * payFrom 为 0 走原生支付，否则走收银台 SDK
                                 */
                                if (response.body().data.getPayFrom() == 0) {

                                    // Any channel other than "alipay" on the native path is handed
                                    // to WeChat with the server's prepay parameters.
                                    if (payMode.equals("alipay")) {

                                        // An empty Alipay order string means nothing can be paid,
                                        // so the flag is cleared and the method returns early. The
                                        // spinner was already closed above.
                                        if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                            ToastUtil.showToast("获取订单信息失败,请重试~");
                                            isCreateOrder = false;
                                            return;
                                        }
                                        toAliPay(response.body().data.getAlipayInfo());

                                    } else {
                                        PayParameterBean.WeChatBean wechatInfo = response.body().data.getWechatInfo();
                                        KLog.d("TopUpMoneyActivity native wechat response hasInfo=" + (wechatInfo != null)
                                                + ", appId=" + (wechatInfo == null ? "null" : wechatInfo.getAppid())
                                                + ", prepayIdLen=" + (wechatInfo == null || wechatInfo.getPrepayid() == null ? 0 : wechatInfo.getPrepayid().length()));
                                        toWeChatPay(response.body().data.getWechatInfo());
                                    }
                                    // Cleared as soon as the SDK call has been made, not when
                                    // payment finishes; the outcome arrives later through mHandler
                                    // or the observer.
                                    isCreateOrder = false;

                                } else {
                                    if (response.body().data.getPay_info() == null) {
                                        ToastUtil.showToast("支付信息为空");
                                        isCreateOrder = false;
                                    } else {
                                        // The cashier library takes the server's pay_info
                                        // serialized back to a JSON string.
                                        String s = new Gson().toJson(response.body().data.getPay_info());
                                        PayUtil.CashierPaySingle(TopUpMoneyActivity.this, s, new OnPayResultListener() {
                                            @Override
                                            public void onSuccess(OrderInfo mOrderInfo) {
                                                // In the cashier path WeChat payment opens a mini
                                                // program, while every other channel passes the
                                                // cashier's order info as the Alipay order string.
                                                if (payMode.equals("wechat")) {
                                                    startWeChatPay(mOrderInfo);
                                                } else {
                                                    toAliPay(mOrderInfo.toString());
                                                }
                                                isCreateOrder = false;
                                            }

                                            @Override
                                            public void onError(String retMsg) {
                                                KLog.d(" retMsg = " + retMsg);
                                                ToastUtil.showToast(retMsg);
                                                isCreateOrder = false;
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<PayParameterBean>> response) {
                            super.onError(response);
                            KLog.d("TopUpMoneyActivity createOrder onError code=" + (response == null ? -1 : response.code())
                                    + ", exception=" + (response == null ? "null" : response.getException()));
                            // Clearing the flag on a network error lets the user tap a channel
                            // again.
                            isCreateOrder = false;
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                        }
                    });
        } else {
            ToastUtil.showToast("选择充值金额为空 ");
            isCreateOrder = false;
        }
    }

    /**
     * Fetches the current coin balance without caching and shows recharge_coin as text.
     */
    private void myAccountInfo() {
        OkGo.<LzyResponse<CoinBean>>post("https://api.topup.example/coin/my_info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Log.e("yyyy", "onSuccess");
                        if (tv_money_value != null) {
                            tv_money_value.setText("" + response.body().data.getRecharge_coin());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Re-entry guard for createOrder; true from the start of an order request until its path hands
     * off to an SDK or fails.
     */
    private boolean isCreateOrder;

    private void payChannelList() {
        // FIRST_CACHE_THEN_REQUEST delivers the cached copy under "coin_subjects" first, if one
        // exists, and then the network copy, so the screen can be built twice in a row.
        OkGo.<LzyResponse<SubjectsBean>>post("https://api.topup.example/coin/subjects")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        if (isFinishing() || isDestroyed() || mContext == null) {
                            return;
                        }
                        KLog.d(" coin_subjects onSuccess ");
                        if (response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                            // When several channels have selected == 1, the last one in the list
                            // wins as payMode.
                            for (PayTypeBean bean : pay_channel) {
                                if (bean.getSelected() == 1) {
                                    payMode = bean.getChannel();
                                    KLog.d(" payMode =  " + payMode);
                                }
                            }

                            if (mPayTypeAdapter != null) {
                                mPayTypeAdapter.updateItems(pay_channel);
                            }
                        }
                        List<SubjectsBean.ListBean> list = response.body().data.getList();
                        if (list != null && list.size() > 0) {
                            // Marks the first package as selected so that an order can be created
                            // straight away. Its Alipay tip is shown to match.
                            list.get(0).setIsSelect(1);
                            mAdapter.updateItems(list);
                            setAlipayCoin(list.get(0));
                        }
                        // The agreement link is attached only when a protocol URL is present; each
                        // later response replaces the listener with the newer URL.
                        if (!TextUtils.isEmpty(response.body().data.getProtocol())) {
                            tvAgreeMent.setOnClickListener(view -> {
                                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                                intent.putExtra("url", response.body().data.getProtocol());
                                startActivity(intent);
                            });
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // Sends the cached response through the same handling as a network
                        // response.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Asks the server whether the order number returned by Alipay was paid. Status 1 opens the
     * result screen with the paid amount; any other status, or no data, shows a message. Both
     * outcomes close this screen.
     */
    private void aliPayCallBack(String orderNum) {

        OkGo.<LzyResponse<PayResultBean>>post("https://api.topup.example/coin/order/check")
                .params("out_trade_no", orderNum)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                            intent.putExtra("money", response.body().data.getPay_money());
                            startActivity(intent);
                            finish();
                        } else {
                            if (response.body().data == null) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Message id that marks Alipay results posted to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝
     */
    public void toAliPay(String orderInfo) {

        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("获取订单号失败，请重试");
            return;
        }

        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map is posted to mHandler so that it is handled on the thread the handler belongs
        // to.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Opens a WeChat mini program described by the cashier's order info, using a client registered
     * with the order's own app id. The path is formed by simple concatenation: pathUrl
     * "pages/pay?" with tokenId "t1" gives "pages/pay?token_id=t1", so pathUrl must already end in
     * a separator.
     */
    public void startWeChatPay(OrderInfo mOrderInfo) {

        String appid = mOrderInfo.getWxAppId();//微信小程序的appId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);
        api.registerApp(appid);
        //调用微信小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //打开小程序的初始化userName
        req.userName = mOrderInfo.getGhOriId();
        // 拉起的小程序的path
        req.path = mOrderInfo.getPathUrl() + "token_id=" + mOrderInfo.getTokenId();
        // 正式版：MINIPROGRAM_TYPE_RELEASE；
        // 开发版：MINIPROGRAM_TYPE_TEST；
        // 体验版：MINIPROGRAM_TYPE_PREVIEW
        req.miniprogramType = Integer.parseInt(mOrderInfo.getMiniProgramType());
        //  发送调用
        boolean isOpened = api.sendReq(req);
        if (!isOpened) {
            ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
        }
    }

    /**
     * Fills a WeChat PayReq field by field from the server's prepay data and sends it through the
     * client created in init. A false return from sendReq means WeChat could not be launched.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean weChatBean) {
        if (weChatBean == null) {
            ToastUtil.showToast("获取订单信息失败，请重试");
            return;
        }
        ToastUtil.showToast("正在拉起支付，请稍等...");
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppid();
        req.partnerId = weChatBean.getPartnerid();
        req.prepayId = weChatBean.getPrepayid();
        req.packageValue = weChatBean.getPackageX();
        req.nonceStr = weChatBean.getNoncestr();
        // PayReq expects the timestamp as a string, so it is converted by concatenation.
        req.timeStamp = weChatBean.getTimestamp() + "";
        req.sign = weChatBean.getSign();
        boolean sendOk = msgApi.sendReq(req);
        KLog.d("TopUpMoneyActivity native wechat sendReq=" + sendOk + ", appId=" + req.appId);
        if (!sendOk) {
            ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
        }
    }

    private IWXAPI msgApi;


    /**
     * Created on the activity's thread, so Alipay results posted from the worker thread are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map from payV2 to read its status and result text.
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("zhifubao", "resultInfo=" + resultInfo);
                    Log.e("zhifubao", "resultStatus=" + resultStatus);
                    // Status "6001" is treated as the user cancelling and "6002" as a network
                    // error. Any other status, including an empty one, goes to the success branch.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        // The result text is parsed as JSON; when it holds an app-pay response
                        // with a trade number, that number is sent to the server for verification.
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            aliPayCallBack(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                        // This success event is logged even when no trade number could be parsed.
                        UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                    }
                }
                // The case above has no break and falls through to here; this only reaches the
                // default break.
                default:
                    break;
            }
        }
    };


    @Override
    public void update(Observable observable, Object o) {
        // Reacts only to EventBean instances whose pay_success flag is set; any other notification
        // is ignored.
        if (o != null && o instanceof EventBean && ((EventBean) o).isPay_success()) {
            if (TextUtils.isEmpty(from)) {
                finish();
            } else {
                myAccountInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the MessageEvent singleton so it stops holding this activity and no
        // longer calls update() after destruction.
        MessageEvent.getInstance().deleteObserver(this);
    }
}
