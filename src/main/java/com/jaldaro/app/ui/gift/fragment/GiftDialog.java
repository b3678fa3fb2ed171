/*
 * A full-width dialog for choosing a gift and sending it to one chat user. showDialog stores the
 * target, shows the dialog and starts three things: loading the gift catalog into the static lists
 * of GiftDataHelper (followed by a GiftRefreshEvent), loading the coin balance, and registering as
 * an Observer so a finished top-up refreshes that balance. Sending runs a teen-mode check, an
 * optional confirmation step, the paid server request in sendGift, and then an IM gift message.
 * That message goes through the Wildfire chat client when it is connected and through the RongIM
 * client otherwise. Both IM paths post the same EventBus events and close the dialog, and dismiss
 * also closes the pay dialog and removes the Observer.
 */
package com.jaldaro.app.ui.gift.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.gift.GiftNumBean;
import com.jaldaro.app.bean.gift.GiftPackBean;
import com.jaldaro.app.bean.gift.HSvgaBean;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.bean.message.SvgaMessage;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessage;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessageContent;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.dialog.PayDialog;
import com.jaldaro.app.dialog.SendGiftSureDialog;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.event.GiftRefreshEvent;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.popwindow.GiftNumPopwindow;
import com.jaldaro.app.ui.gift.GiftDataHelper;
import com.jaldaro.app.ui.gift.adapter.GiftMainAdapter;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements java.util.Observer so the MessageEvent singleton can push payment results while the
 * dialog is shown. The registration lasts from showDialog until dismiss.
 */
public class GiftDialog extends BaseDialog implements Observer {

    @BindView(R.id.view_bottom)
    ViewGroup clBottom;
    @BindView(R.id.tv_title_gift)
    TextView mTvTitleGift;
    @BindView(R.id.tv_title_pack)
    TextView mTvTitlePack;
    @BindView(R.id.vp_content)
    ViewPager2 mVpContent;
    @BindView(R.id.tv_jinbi_count)
    TextView mTvJinbiCount;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_pay)
    View mLlToPay;

    private TextView[] locateViews;

    /**
     * 当前礼物数量
     */
    private int count = 1;
    /**
     * 数量数据
     */
    private int[] counts = {1, 10, 52, 99, 520, 1314};

    /**
     * 当前是否已经创建了
     */
    private boolean isCreate;
    /**
     * Created once by initVp. Being non-null marks the pager as already wired, so later initView
     * calls do not add a second adapter or a second page callback.
     */
    private GiftMainAdapter mAdapter;
    /**
     * Read only in initVp, during the first pager setup. setChoiceIndex therefore switches the
     * opening page only when it is called before the view is first created.
     */
    private int choiceIndex; // 选择几个界面
    /**
     * Target id for the RongIM message. The Wildfire path builds its conversation from
     * toChatUserId instead, so both fields must be set for both paths to work.
     */
    private String toImAccount; // 普通的 IM Account

    private String nickName;
    /**
     * Sent as chat_user_id to the gift request. A value of 0 makes sendGift stop with a toast
     * before any request is made.
     */
    private int toChatUserId; // 业务的 ChatUserid
    /**
     * Sent unchanged as the send_from parameter. It is read when the request is built, so a change
     * applies to the next send.
     */
    private int sendFrom = 1; // 启动方式, 默认就是 1
    private int showSend;
    private FragmentActivity mActivity;
    /**
     * Created lazily on the first pay click and reused after that. dismiss closes it when it is
     * still showing, so it does not outlive the gift dialog.
     */
    private PayDialog mPayDialog;

    /**
     * Passes the screen width to BaseDialog so the dialog spans the full width. The activity is
     * kept separately for the pay, confirm and adapter objects, which need a FragmentActivity.
     */
    public GiftDialog(FragmentActivity mActivity) {
        super(mActivity, 1, ScreenUtils.getScreenWidth(mActivity));
        this.mActivity = mActivity;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_gift;
    }


    @Override
    protected void initView() {
        KLog.d("  initView -->> ");

        isCreate = true;
        mTvCount.setText("" + count);
        initVp();
    }


    @Override
    public void update(Observable observable, Object o) {
        // 充值成功,同步余额
        if (o != null && o instanceof EventBean && ((EventBean) o).isPay_success()) {
            getMoneyData();
        }
    }


    public void setSendFrom(int sendfrom) {
        this.sendFrom = sendfrom;
    }

    public void setChoiceIndex(int choiceIndex) {
        this.choiceIndex = choiceIndex;
    }

    /**
     * 显示对话框, 拿数据
     *
     * @param toImAccount im
     * @param toChatUserId id
     */
    public void showDialog(String toImAccount, int toChatUserId, String nickName) {
        this.toImAccount = toImAccount;
        this.toChatUserId = toChatUserId;
        this.nickName = nickName;

        KLog.d(" showDialog -->> ");
        isSending = false;
        show();
        getData();
        getMoneyData();
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 拿到余额
     */
    private void getMoneyData() {
        OkGo.<LzyResponse<CoinBean>>post("https://api.giftchat.example/coin/my_info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        KLog.d("reqData -->> ", "onSuccess");

                        if (mActivity != null && !mActivity.isDestroyed()) {
                            if (response != null && response.body().data != null) {
                                String total_coin = response.body().data.getTotal_coin();
                                if (mTvJinbiCount != null) {
                                    mTvJinbiCount.setText("" + total_coin);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // 取消充值
        if (mPayDialog != null && mPayDialog.isShowing()) {
            mPayDialog.dismiss();
        }
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * 拿到礼物数据,存起来
     */
    private void getData() {
        OkGo.<LzyResponse<GiftPackBean>>post("https://api.giftchat.example/message/v1_2_8/gift/list")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftPackBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftPackBean>> response) {
                        // The result is dropped when the context is gone or its activity is
                        // finishing, so nothing is posted for a closed screen.
                        if (mContext == null) {
                            return;
                        }
                        if (mContext instanceof Activity) {
                            Activity activity = (Activity) mContext;
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                        }

                        if (response != null && response.body().data != null) {
                            KLog.d("  onSuccess -->> ");

                            GiftPackBean data = response.body().data;
                            // 1.礼物
                            if (data.getGift_list() != null) {
                                GiftDataHelper.giftBaseList = data.getGift_list();
                                KLog.d("  getGift_list = " + data.getGift_list().size());
                            }

                            // 2.背包物品
                            if (data.getBag_list() != null) {
                                GiftDataHelper.packBaseList = data.getBag_list();
                                KLog.d("  getBag_list = " + data.getBag_list().size());
                            }

                            // 3.礼物NUM
                            if (data.getGift_num() != null) {
                                GiftDataHelper.numBaseList = data.getGift_num();
                            }
                            // Posted after all three lists are stored, so any subscriber that
                            // reloads on this event reads the new data.
                            EventBus.getDefault().post(new GiftRefreshEvent());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GiftPackBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });
    }


    /**
     * Runs only once the view exists, and it builds the pager only on the first call. The page
     * callback keeps the title tabs in step with swipes, and selectPage(choiceIndex) opens the
     * requested page.
     */
    private void initVp() {

        KLog.d("  isCreate = " + isCreate);
        if (!isCreate) {
            return;
        }

        if (this.mAdapter == null) {
            mAdapter = new GiftMainAdapter(mActivity);
            mVpContent.setAdapter(mAdapter);
            mVpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            // A swipe calls selectPage, which calls setCurrentItem on the page that is already
            // current. ViewPager2 ignores that call while idle, so the two do not loop.
            mVpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    KLog.d("  onPageSelected = " + position);
                    selectPage(position);
                }
            });

            selectPage(choiceIndex);
        }


    }

    /**
     * 选中哪一个界面
     */
    private void selectPage(int position) {
        KLog.d(" selectPage =  " + position);

        if (mContext == null) {
            return;
        }

        mVpContent.setCurrentItem(position);

        if (position == 0) {
            mTvTitleGift.setSelected(true);
            mTvTitlePack.setSelected(false);
        } else if (position == 1) {
            mTvTitleGift.setSelected(false);
            mTvTitlePack.setSelected(true);
        }

    }

    @OnClick({R.id.tv_title_gift, R.id.tv_title_pack, R.id.tv_send, R.id.tv_count, R.id.tv_pay, R.id.iv_pay_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_center:
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
                break;
            case R.id.tv_count:
                // The picker is filled from GiftDataHelper.numBaseList, so it shows whatever the
                // last catalog load stored there.
                GiftNumPopwindow p1 = new GiftNumPopwindow(mContext, GiftDataHelper.numBaseList);
                p1.setOnSelectGiftCountListener(new GiftNumPopwindow.onSelectGiftCountListener() {
                    @Override
                    public void onSelectedCount(GiftNumBean bean) {
                        // Only the field and its label change here. The chosen number is read
                        // later, when sendGift is called.
                        count = bean.getNum();
                        mTvCount.setText("" + count);
                    }
                });
                p1.showUp(mContext, mTvCount);
                break;
            case R.id.tv_pay:
                // The click goes ahead only when ClickUtils.isFastClick() returns true; otherwise
                // it is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                    if (this.isShowing()) {

                        checkOpenTeen(new TeenCallBack() {
                            @Override
                            public void onOpen(boolean isOpen) {
                                if (isOpen) {
                                    showLimitDialog();
                                } else {
                                    KLog.d(" ll_to_pay -->> ");
                                    // PayDialog is built with mode 4 only the first time and shown
                                    // again on later clicks.
                                    if (mPayDialog == null) {
                                        mPayDialog = new PayDialog(mActivity, 4);
                                    }
                                    mPayDialog.show();
                                }
                            }
                        });

                    }
                }
                break;
            case R.id.tv_send:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new TeenCallBack() {
                    @Override
                    public void onOpen(boolean isOpen) {
                        if (isOpen) {
                            showLimitDialog();
                        } else {
                            showSendDialog();
                        }
                    }
                });
                break;
            case R.id.tv_title_gift:
                KLog.d(" onClick  ");
                selectPage(0);
                break;
            case R.id.tv_title_pack:
                selectPage(1);
                break;
            default:
                break;
        }
    }

    private void showLimitDialog() {
        YouthModeLimitDialog youthModeLimitDialog = new YouthModeLimitDialog(mContext);
        youthModeLimitDialog.show();
    }


    /**
     * 判断当前是否开启青少年模式
     */
    private void checkOpenTeen(TeenCallBack callBack) {
        OkGo.<LzyResponse<YouthModeBean>>post("https://api.giftchat.example/user/teen/get")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        KLog.d("  onSuccess ");
                        if (mContext == null) {
                            return;
                        }

                        if (response != null && response.body() != null && response.body().data != null) {
                            // A status of 1 means teen mode is on. Any other status, a null
                            // response, body or data, or a request error (see onError) counts as
                            // off, and the pay or send action goes ahead.
                            if (response.body().data.getStatus() == 1) {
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

    /**
     * For a user whose stored gender is 0, a confirmation showing the nick name and count comes
     * first. Everyone else, including a user with no stored profile, sends straight away.
     */
    private void showSendDialog() {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            SendGiftSureDialog dialog = new SendGiftSureDialog(mActivity, nickName, count);
            dialog.setOnItemListener(new SendGiftSureDialog.OnItemListener() {
                @Override
                public void onSure() {
                    // The selection and count are read when the user confirms, not when the dialog
                    // opens, so a change made in between is the one that gets sent.
                    sendGift(GiftDataHelper.getChoiceBean(), count);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            sendGift(GiftDataHelper.getChoiceBean(), count);
        }
    }

    /**
     * Guards the paid request. It is set just before the post and cleared in onFinish, so one tap
     * cannot start a second charge while the first is in flight.
     */
    private boolean isSending;

    /**
     * 发送礼物的接口
     *
     * @param bean 选中的礼物
     */
    private void sendGift(HSvgaBean bean, int giftNum) {
        KLog.d(" sendGift ");
        if (bean == null) {
            // 数据为空
            ToastUtil.showToast("请先选择礼物哦~");
            return;
        } else if (toChatUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }
        // A tap made while a request is still pending is dropped with no feedback.
        if (isSending) {
            return;
        } else {
            isSending = true;
        }


        // The request carries the gift id, the target, the launch source and the count. For
        // example, picking 52 of gift 7 sends gift_id=7 and gift_num=52.
        OkGo.<LzyResponse<CoinBean>>post("https://api.giftchat.example/message/v1_1_0/gift/send")
                .params("gift_id", bean.getId())
                .params("chat_user_id", toChatUserId)
                .params("send_from", sendFrom) // 从哪里启动的
                .params("gift_num", giftNum)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // The toast appears once the server accepts the request, before the IM
                        // message is sent. An IM failure later still leaves the gift charged.
                        ToastUtil.showToast("赠送成功");

                        // 发送接口成功, 自己的屏幕展示礼物效果 -> 通过IM发送一条礼物消息.
                        sendSVGAMessage(bean, giftNum);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                        // The server's res_info text is shown first. If there is none, the message
                        // of a MyServerException is used. Both pass through
                        // CoinUtil.replaceCoinText, and any other error shows nothing.
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(CoinUtil.replaceCoinText(response.body().res_info));
                        } else if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException != null && myServerException.getMsg() != null) {
                                ToastUtil.showToast(CoinUtil.replaceCoinText("" + myServerException.getMsg()));
                            }
                        }

                        KLog.d(" onError = ");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isSending = false;
                    }
                });
    }

    /**
     * 发送一个 SVGA 礼物消息, 野火IM已连接时走野火IM, 否则走融云
     * 融云消息同时保存到数据库,作为拓展字段. 这样以后直接查这个拓展信息即可知道是啥礼物了
     */
    private void sendSVGAMessage(HSvgaBean bean, int giftNum) {
        KLog.e("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        KLog.e("【礼物发送】开始发送礼物消息");
        KLog.e("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 检查连接状态
        int connectionStatus = ChatManager.Instance().getConnectionStatus();
        KLog.e("【礼物发送】野火IM连接状态 ConnectionStatus = " + connectionStatus);
        KLog.e("【礼物发送】ConnectionStatusConnected常量 = 1");
        KLog.e("【礼物发送】接收用户ID toChatUserId = " + toChatUserId);
        KLog.e("【礼物发送】礼物信息: ID=" + bean.getId() + " Name=" + bean.getName() + " Num=" + giftNum);

        // 检查连接状态 - 优先使用野火IM, 1 为已连接
        if (connectionStatus == 1) {
            KLog.e("【礼物发送】✅ 使用野火IM发送礼物消息");
            // 使用野火IM发送礼物消息
            sendWildfireGiftMessage(bean, giftNum);
            return;
        } else {
            KLog.e("【礼物发送】\u26a0\ufe0f 使用融云IM发送礼物消息（野火IM未连接）");
        }

        // 保存到数据库,作为拓展字段. 这样以后直接查这个拓展信息即可知道是啥礼物了
        Message obtain = Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, new SvgaMessage());

        // The whole gift bean is stored as JSON in the message's extra field, next to the flat
        // expansion map built below.
        String extra = JSONObject.toJSONString(bean);
        obtain.setExtra(extra);

        // Every expansion value is a string, so numbers go in through string concatenation; for
        // example a coin of 10 is stored as "10". sendNick is added only when a local profile
        // exists.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + bean.getId());
        hashMap.put("icon", bean.getIcon());
        hashMap.put("name", bean.getName());
        hashMap.put("coin", "" + bean.getCoin());
        hashMap.put("show_image", bean.getShow_image());
        hashMap.put("image_host", bean.getImage_host());

        // The count sent in the map is the raw giftNum. The Wildfire path instead multiplies the
        // coin value by the count.
        hashMap.put("num", "" + giftNum);
        hashMap.put("showEnd", "false");
        if (Shareds.getInstance().getMyInfo() != null) {
            hashMap.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }

        // 显示的图片
        String URL = bean.getImage_host() + bean.getShow_image();


        // 设置拓展属性,自己屏幕用接口成功用
        obtain.setExpansion(hashMap);

        // 对方收到.也用
        obtain.setCanIncludeExpansion(true);

        // 真正发送消息
        RongIMClient.getInstance().sendMessage(obtain, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                KLog.i("消息发送前回调, 回调时消息已存储数据库", JSONObject.toJSON(message));
            }

            @Override
            public void onSuccess(Message message) {
                // The play URL is image_host joined directly with show_image, with no separator
                // added. For example "img/" plus "a.svga" gives "img/a.svga".
                KLog.d("消息发送成功 onSuccess ", toImAccount, JSONObject.toJSON(message));
                // The chat message event is posted before the play event. The dialog closes after
                // the send either way; onError tells the user the gift message was not delivered.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", URL)); // 我发的礼物,自己也看到效果

                // Closing here also removes the Observer and any open pay dialog, through dismiss.
                dismiss();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                KLog.i("消息发送失败", "消息发送失败");
                ToastUtil.showToast("礼物消息发送失败");
                // The server charge made in sendGift is not reversed here. Only the toast and the
                // close happen.
                dismiss();
            }
        });
    }


    public void setShowSend(int showSend) {
        this.showSend = showSend;
    }

    /**
     * 使用野火IM发送礼物消息
     */
    private void sendWildfireGiftMessage(HSvgaBean bean, int giftNum) {
        KLog.e("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        KLog.e("【野火IM礼物】进入sendWildfireGiftMessage方法");
        KLog.e("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        KLog.e("【野火IM礼物】礼物参数: giftId=" + bean.getId() + ", giftName=" + bean.getName() + ", giftNum=" + giftNum);

        try {
            // 创建礼物消息内容
            KLog.e("【野火IM礼物】步骤1: 开始构建礼物信息对象");
            WfGiftMessageContent.GiftInfo giftInfo = new WfGiftMessageContent.GiftInfo();
            giftInfo.giftId = bean.getId();
            giftInfo.giftName = bean.getName();
            giftInfo.giftIcon = bean.getImage_host() + bean.getIcon();
            giftInfo.giftShow = bean.getImage_host() + bean.getShow_image();
            // Stores the total cost, not the unit price. For example a coin of 10 with a count of
            // 52 gives "520". Icon and show paths are prefixed with image_host.
            giftInfo.giftCoin = String.valueOf(bean.getCoin() * giftNum);
            giftInfo.giftNum = String.valueOf(giftNum);
            giftInfo.giftStatus = 0; // 默认状态
            giftInfo.giftStatusText = "";
            giftInfo.giftTip = "";
            giftInfo.giftType = "";
            KLog.e("【野火IM礼物】礼物信息构建完成: " + giftInfo.giftIcon);

            KLog.e("【野火IM礼物】步骤2: 创建WfGiftMessageContent对象");
            WfGiftMessageContent giftContent = new WfGiftMessageContent(giftInfo);
            KLog.e("【野火IM礼物】消息内容创建完成");

            // 创建会话对象
            KLog.e("【野火IM礼物】步骤3: 构建会话对象，目标用户ID=" + toChatUserId);
            cn.wildfirechat.model.Conversation conversation = new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Single, String.valueOf(toChatUserId), 0);
            KLog.e("【野火IM礼物】会话对象创建完成");

            // 发送礼物消息
            KLog.e("【野火IM礼物】步骤4: 调用ChatManager.sendMessage发送消息");
            ChatManager.Instance().sendMessage(conversation, giftContent, null, 0, new SendMessageCallback() {
                @Override
                public void onSuccess(final long messageUid, final long timestamp) {
                    KLog.e("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
                    KLog.e("\u2551 \u3010\u91ce\u706bIM\u793c\u7269\u3011\u2705 \u6d88\u606f\u53d1\u9001\u6210\u529f\uff01                  \u2551");
                    KLog.e("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
                    KLog.e("  - messageUid: " + messageUid);
                    KLog.e("  - timestamp: " + timestamp);

                    try {
                        KLog.e("【野火IM礼物】步骤5: 构建野火IM消息对象");
                        // A local copy of the sent message is built from the server uid and
                        // timestamp, with messageId 0, so subscribers get a message object shaped
                        // like one loaded from storage.
                        cn.wildfirechat.message.Message messageData = new cn.wildfirechat.message.Message();
                        messageData.conversation = conversation;
                        messageData.content = giftContent;
                        messageData.direction = MessageDirection.Send;
                        messageData.status = MessageStatus.Sent;
                        messageData.messageId = 0L;
                        messageData.messageUid = messageUid;
                        messageData.serverTime = timestamp;

                        KLog.e("【野火IM礼物】步骤6: 使用野火IM消息对象创建WfGiftMessage");
                        // 通过野火IM的消息对象创建自定义消息
                        WfGiftMessage customMessage = new WfGiftMessage(messageData);
                        KLog.e("【野火IM礼物】✅ WfGiftMessage对象创建成功");

                        KLog.e("【野火IM礼物】步骤7: 发送SEND_G_EVENT事件");
                        // 发送消息事件，与融云消息处理保持一致
                        EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", customMessage));
                        KLog.e("【野火IM礼物】✅ SEND_G_EVENT事件已发送");

                    } catch (Exception e) {
                        KLog.e("【野火IM礼物】❌ 处理消息异常: " + e.getMessage());
                        e.printStackTrace();
                    }

                    // The URL is built the same way as on the RongIM path, so both paths play the
                    // same file.
                    KLog.e("【野火IM礼物】步骤8: 发送PLAY_SVGA_G_EVENT事件");
                    // 发送SVGA播放事件
                    String URL = bean.getImage_host() + bean.getShow_image();
                    KLog.e("  - SVGA URL: " + URL);
                    EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", URL));
                    KLog.e("【野火IM礼物】✅ PLAY_SVGA_G_EVENT事件已发送");

                    KLog.e("【野火IM礼物】步骤9: 关闭礼物对话框");
                    dismiss();
                    KLog.e("【野火IM礼物】✅ 礼物发送流程全部完成！");
                }

                @Override
                public void onFail(int errorCode) {
                    KLog.e("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
                    KLog.e("\u2551 \u3010\u91ce\u706bIM\u793c\u7269\u3011\u274c \u6d88\u606f\u53d1\u9001\u5931\u8d25\uff01                  \u2551");
                    KLog.e("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
                    KLog.e("  - errorCode: " + errorCode);
                    // Like the RongIM failure, this only shows a toast and closes the dialog; the
                    // charge already made stays in place.
                    ToastUtil.showToast("礼物消息发送失败");
                    dismiss();
                }

                @Override
                public void onPrepare(final long messageId, final long timestamp) {
                    KLog.e("【野火IM礼物】📝 消息准备发送");
                    KLog.e("  - messageId: " + messageId);
                    KLog.e("  - savedTime: " + timestamp);
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or handing off the message shows a toast but does
            // not dismiss. The dialog stays open, and isSending is already cleared, so the user
            // can send again.
            KLog.e("发送野火IM礼物消息异常: " + e.getMessage());
            e.printStackTrace();
            ToastUtil.showToast("礼物消息发送失败");
        }
    }
}
