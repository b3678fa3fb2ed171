/*
 * A bottom-sheet style recharge dialog that loads coin packages and payment channels, lets the
 * user pick one of each, creates an order on the server and launches the matching payment flow.
 * coin_subjects fills the package grid and picks the first package and the channel marked selected
 * as defaults, and taps on either list overwrite recharge_coin, pay_money, subject_id and payMode.
 * A channel tap calls coin_order_create, which either calls the Alipay or WeChat SDK directly or
 * goes through PayUtil's cashier. Alipay results come back on a worker thread, are handed to
 * mHandler and then checked with the server. The dialog closes through dimissEventBus on a
 * confirmed order, a MessageEvent observer update or a PAY_DG_SUCCESS_EVENT bus message.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.bean.me.PayParameterBean;
import com.jaldaro.app.bean.me.PayResultBean;
import com.jaldaro.app.bean.me.SubjectsBean;
import com.jaldaro.app.bean.me.ZhiFuBaoPayResult;
import com.jaldaro.app.bean.me.ZhiFuBaoPayResultInfo;
import com.jaldaro.app.bean.pay.ExtDataBean;
import com.jaldaro.app.bean.pay.PayTypeBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.me.adapter.RechargeDialogAdapter;
import com.jaldaro.app.ui.pay.adapter.PayTypeAdapter;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so MessageEvent can push payment results in; it is added in initView and
 * removed in dimissEventBus.
 */
public class PayDialog extends BaseDialog implements View.OnClickListener, Observer {
    private Activity mContext;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private GridLayoutManager linearLayoutManager;
    private RechargeDialogAdapter mAdapter;
    private int from;

    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * The selected package: set to the first item by coin_subjects and overwritten by each
     * ll_money tap, then sent unchanged as order parameters.
     */
    private int recharge_coin;
    private double pay_money;
    private int subject_id;

    private IWXAPI msgApi;
    private boolean hideTopView = true;
    private String title = "";
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Set true when an order request starts and reset on every result path, so repeated channel
     * taps while a request is in flight are ignored.
     */
    private boolean isCreateOrder;//是否在支付过程中.
    public PayDialog(@NonNull Activity mContext, int from) {
        super(mContext, 1, ScreenUtils.getScreenWidth(mContext));
        this.mContext = mContext;
        this.from = from;
    }

    @Override
    protected void initView() {
        initAdapter();
        // Created with a null app id and then registered with Constants.WEIXIN_APPID; only
        // toWeChatPay uses this instance.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(Constants.WEIXIN_APPID);
        initPayType();
        // Must be matched by deleteObserver, which dimissEventBus does before dismissing.
        MessageEvent.getInstance().addObserver(this);

        // Packages and channels load once per initView, while the balance reloads on every show().
        coin_subjects();
    }

    private void initAdapter() {
        // Packages are laid out three per row.
        linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);

        mAdapter = new RechargeDialogAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_money child changes the selection; setId receives the subject id as
                // a string so the adapter can highlight that item.
                if (view.getId() == R.id.ll_money) {
                    recharge_coin = mAdapter.getData().get(position).getCoin();
                    pay_money = mAdapter.getData().get(position).getRmb();
                    subject_id = mAdapter.getData().get(position).getSubject_id();
                    mAdapter.setId(mAdapter.getData().get(position).getSubject_id() + "");
                }
            }
        });

        rv_list.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        super.show();
        // Refreshes the coin balance each time the dialog appears, so it reflects recharges made
        // since the last show.
        coin_my_info();
        KLog.d("  show -->> ");
    }

    @OnClick(R.id.iv_close_rdia)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_rdia) {
            // The close action proceeds only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            dimissEventBus();
        }
    }

    private void showLimitDialog() {
        YouthModeLimitDialog youthDialog = new YouthModeLimitDialog(mContext);
        youthDialog.show();
    }

    private void checkOpenTeen(TeenCallBack callBack) {
        // Reports true only when the response has data and status is 1, and false for missing data
        // or a request error. When the host activity is finishing or destroyed, a successful
        // response calls the callback with neither value.
        OkGo.<LzyResponse<YouthModeBean>>post("https://api.paydemo.example/user/teen/get")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        KLog.d("  onSuccess ");
                        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (response != null && response.body() != null && response.body().data != null) {
                                if (response.body().data.getStatus() == 1) { //青少年已开启
                                    if (callBack != null) {
                                        callBack.onOpen(true);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onOpen(false);
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onOpen(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        KLog.d("  onError ");
                        if (callBack != null) {
                            callBack.onOpen(false);
                        }
                    }
                });
    }

    private void addReport() {
        String eventId = "me_pay_c";
        String activityName = "确认支付";
        String instruction = "确认支付";
        // Picks the analytics event from the entry point given by from. The values 0, 1 and any
        // unlisted value keep the me_pay_c defaults. For 2 to 4 the instruction text is set equal
        // to the activity name.
        switch (from) {
            case 0:
            case 1:
                eventId = "me_pay_c";
                activityName = "确认支付";
                break;
            case 2:
                eventId = "pay_pay_c";
                activityName = "私信-确认支付";
                instruction = activityName;
                break;
            case 3:
                eventId = "vcall_pay_c";
                activityName = "通话-确认支付";
                instruction = activityName;
                break;
            case 4:
                eventId = "gift_pay_c";
                activityName = "礼物-确认支付";
                instruction = activityName;
                break;
        }

        UmEvent.onEventObject(eventId, activityName, instruction);
    }

    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvPayType.setLayoutManager(manager);
        // Two channels per row, spaced by dp_10.
        mRvPayType.addItemDecoration(new GridSpacingItemDecoration(2, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10), false));
        mRvPayType.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(bean -> {
            // payMode is taken before the click check, so the tapped channel is remembered even
            // when the click itself is dropped.
            payMode = bean.getChannel();
            if (!ClickUtils.isFastClick()) return;
            // When getFormSystem() returns 1, every call is hung up and a hosting
            // VideoCallActivity is finished before the order is created.
            if (AgoraProxy.getInstance().getFormSystem() == 1) {
                AgoraProxy.getInstance().handUpAllCall(null);
                if (mContext != null && mContext instanceof VideoCallActivity) {
                    VideoCallActivity activity = (VideoCallActivity) mContext;
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
            coin_order_create();
            addReport();
        });
    }



    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean whose isPay_success is true closes the dialog; every other argument is
        // ignored.
        if (arg != null && arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            if (bean.isPay_success()) {
                dimissEventBus();
            }
        }
    }

    private void coin_order_create() {
        // Stops a second order while one request is pending; every branch below must reset the
        // flag or no further order can be created.
        if (isCreateOrder) return;
        isCreateOrder = true;
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
        // Sends the package chosen in the grid together with payMode as pay_channel.
        OkGo.<LzyResponse<PayParameterBean>>post("https://api.paydemo.example/coin/order/create")
                .params("recharge_coin", recharge_coin)
                .params("pay_money", pay_money) // 充值所需的金额
                .params("subject_id", subject_id) // 充值所需用的科目ID
                .params("pay_channel", payMode)// 支付方式
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        Log.e("yyyy", "onSuccess");
                        if (mContext == null) return;
                        // The loading dialog is closed here or in the else branch, so it is
                        // dismissed whatever data comes back.
                        if (response != null && response.body().data != null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // A payFrom of 0 launches the SDKs directly from alipayInfo or
                            // wechatInfo, and any other value hands pay_info to PayUtil's cashier.
                            if (response.body().data.getPayFrom() == 0) {//自有支付
                                ToastUtil.showToast("正在拉起支付，请稍等..");
                                // Only the exact string alipay takes the Alipay path, and every
                                // other channel goes to native WeChat pay.
                                if (payMode.equals("alipay")) {
                                    if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                        ToastUtil.showToast("获取订单信息失败,请重试~");
                                        isCreateOrder = false;
                                        return;
                                    }
                                    toAliPay(response.body().data.getAlipayInfo());
                                } else {
                                     toWeChatPay(response.body().data.getWechatInfo());
                                }
                                // Reset right after launching, because the payment result arrives
                                // later through mHandler or the observers and not through this
                                // request.
                                isCreateOrder = false;
                            } else {//第三方收银台支付
                                if (response.body().data.getPay_info() == null) {
                                    ToastUtil.showToast("支付信息为空");
                                    isCreateOrder = false;
                                    return;
                                }
                                // pay_info is serialized back to JSON because CashierPaySingle
                                // takes a JSON string.
                                String json = new Gson().toJson(response.body().data.getPay_info());
                                KLog.d(" json = " + json);
                                PayUtil.CashierPaySingle(mContext, json, new OnPayResultListener() {
                                    @Override
                                    public void onSuccess(OrderInfo info) {
                                        // The cashier's OrderInfo opens a WeChat mini program when
                                        // payMode is wechat, and otherwise its toString() is
                                        // passed to Alipay as the order string.
                                        if (payMode.equals("wechat")) {
                                            startWeChatPay(info);
                                        } else {
                                            toAliPay(info.toString());
                                        }
                                        isCreateOrder = false;
                                    }

                                    @Override
                                    public void onError(String retMsg) {
                                        KLog.d(" retMsg = " + retMsg);
                                        isCreateOrder = false;
                                        ToastUtil.showToast(retMsg);
                                    }
                                });
                            }
                        } else {
                            // A response without data only resets the flag and the loading dialog,
                            // with no message to the user.
                            isCreateOrder = false;
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                        isCreateOrder = false;
                        // The toast includes the HTTP status code from the failed response.
                        ToastUtil.showToast(" 订单异常错误 error  " + response.code());
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });
    }

    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post("https://api.paydemo.example/coin/my_info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        KLog.d("coin_my_info -->> ", "onSuccess");
                        if (tv_pay_value != null) {
                            // Assumes body and data are present and shows the total coins
                            // formatted by CoinUtil, skipping the update when the view is not
                            // bound.
                            tv_pay_value.setText(CoinUtil.formatCoin(response.body().data.getTotal_coin()));
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void coin_subjects() {
        OkGo.<LzyResponse<SubjectsBean>>post("https://api.paydemo.example/coin/subjects")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .params("from", from)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        // Reads the package list and the tip from the response body.
                        List<SubjectsBean.ListBean> itemList = response.body().data.getList();
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            // The tip text passes through CoinUtil.replaceCoinText before display,
                            // and an empty tip hides the hint row.
                            tv_hint.setText(CoinUtil.replaceCoinText(response.body().data.getTip()));
                            tv_hint.setVisibility(View.VISIBLE);
                        }else{
                            tv_hint.setVisibility(View.GONE);
                        }
                        // The first package becomes the default selection. An empty or null list
                        // leaves the previous selection and adapter data in place.
                        if (itemList != null && itemList.size() > 0) {
                            mAdapter.setNewData(itemList);
                            mAdapter.setId(mAdapter.getData().get(0).getSubject_id() + "");
                            recharge_coin = mAdapter.getData().get(0).getCoin();
                            pay_money = mAdapter.getData().get(0).getRmb();
                            subject_id = mAdapter.getData().get(0).getSubject_id();
                        }
                        if (response != null && response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> payChannel = response.body().data.getPay_channel();
                            // If several channels have selected equal to 1, the last one wins. If
                            // none do, payMode keeps its earlier value, which starts as wechat.
                            for (PayTypeBean bean : payChannel) {
                                if (bean.getSelected() == 1) { //选中的渠道作为默认支付方式
                                    payMode = bean.getChannel();
                                    KLog.d(" payMode =  "+payMode);
                                }
                            }
                            if (mPayTypeAdapter != null) {
                                mPayTypeAdapter.updateItems(payChannel);
                            }
                        }
                    }
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        KLog.d("yyyy", "onCacheSuccess");
                        // Sends cached data down the same path as network data, so the later
                        // network response replaces the list and resets the selection to its first
                        // item.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Checks the order with the server after Alipay returns. Status 1 broadcasts
     * PAY_DG_SUCCESS_EVENT and closes the dialog. Any other status shows status_desc, or a generic
     * failure when data is null, and also closes it. A request error leaves the dialog open.
     */
    private void aliPayCallback(String out_trade_no) {
        OkGo.<LzyResponse<PayResultBean>>post("https://api.paydemo.example/coin/order/check")
                .params("out_trade_no", out_trade_no)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            ToastUtil.showToast("充值成功");
                            dimissEventBus();
                        } else {
                            if (response.body().data == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                           dimissEventBus(); //充值失败直接关闭
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Defaults to wechat until coin_subjects or a channel tap sets it, and both order creation and
     * the cashier callback branch on it.
     */
    private String payMode = "wechat";
    // 支付宝
    private final int SDK_PAY_FLAG = 1;

    public void toAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The PayTask
                // is built on the current top activity, not on mContext.
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map back to the thread whose looper mHandler was created on, so
                // toasts and requests run there.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments, so it uses the looper of the thread that constructs the
     * dialog.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("zhifubao", "resultInfo=" + resultInfo);
                    Log.e("zhifubao", "resultStatus=" + resultStatus);
                    // Only the two status codes handled by name are treated as non-completion. Any
                    // other status, including an empty one, parses resultInfo and checks the order
                    // with the server, and the me_pay_s event is logged even if no trade number is
                    // found.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {

                        // 用户取消
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");

                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {

                        // 网络连接出错
                        ToastUtil.showToast("网络连接出错");

                    } else {
                        // Parses the synchronous result JSON only to extract out_trade_no for
                        // aliPayCallback.
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            aliPayCallback(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                        UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    public void startWeChatPay(OrderInfo bean) {
        // Uses a separate IWXAPI registered with the app id from the cashier's OrderInfo, not
        // msgApi.
        String wxAppId =  bean.getWxAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext,wxAppId);
        iwxapi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = bean.getGhOriId(); //原始Id
        // token_id is appended directly, so getPathUrl must already end with its own separator,
        // for example "pages/pay?" plus "token_id=abc" gives "pages/pay?token_id=abc".
        req.path = bean.getPathUrl() + "token_id=" + bean.getTokenId(); //拉起小程序页面的路径
        // Integer.parseInt throws NumberFormatException if getMiniProgramType is not a plain
        // integer string.
        req.miniprogramType = Integer.parseInt(bean.getMiniProgramType());//可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    /**
     * Builds a native WeChat pay request from the server's signed fields, with the timestamp
     * turned into a string.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp() + "";
        req.sign = bean.getSign();

        ExtDataBean ext = new ExtDataBean();
        // Attaches a JSON ExtDataBean with pay type dialogPay to the request's extData.
        ext.setPayType("dialogPay");
        req.extData = new Gson().toJson(ext);

        // sendReq returns false when the request cannot be handed to WeChat, which the toast
        // reports to the user.
        boolean isOk = msgApi.sendReq(req);
        if (!isOk) {
            ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
        }
    }

    // 添加事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus bus) {
        // Closes the dialog on PAY_DG_SUCCESS_EVENT, the same tag that aliPayCallback posts, and
        // ignores every other tag.
        if (mContext == null) {
            return;
        }
        if ("PAY_DG_SUCCESS_EVENT".equals(bus.getTag())) {
            dimissEventBus();
        }
    }

    /**
     * Detaches from MessageEvent in every case, so a dialog whose activity is gone is no longer
     * notified. Dismisses only while the host activity is neither finishing nor destroyed.
     */
    private void dimissEventBus() {

        MessageEvent.getInstance().deleteObserver(this);

        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            dismiss();
        }
    }

    @Override
    protected int getLayout() {
        // The layout must contain rv_list, tv_pay_value, tv_hint, rv_pay_type and iv_close_rdia,
        // which the view binding looks up.
        return R.layout.dialog_pay_view;
    }
}
