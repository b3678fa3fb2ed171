/*
 * Offers a return gift to the current call peer after a gift message arrives. The constructor
 * reads the peer's nickname, IM account and user id from AgoraProxy. initView reads the gift
 * fields from the incoming message's expansion map, fills the views and prepares an outgoing
 * SvgaMessage with the same gift. Pressing send posts the gift to the server, and only after that
 * succeeds is the prepared message sent through RongIMClient; a successful IM send posts EventBus
 * events for the message and its SVGA animation. The isSending flag blocks overlapping requests
 * until the server call finishes.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.bean.message.SvgaMessage;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoBackGiftDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_gift_coin)
    TextView tvGiftCoin;

    //发送from
    private int sendFrom = 7;

    //融云送礼物用
    private String toImAccount = "";
    /**
     * Full animation address, built in initView as image_host followed by show_image; for example,
     * host "h/" and image "g.svga" give "h/g.svga". It is posted with PLAY_SVGA_G_EVENT after the
     * IM send succeeds.
     */
    private String svgaUrl = "";
    //发送消息
    private Message mOldMessage;
    /**
     * Built once in initView from the old message's gift fields; sendSVGAMessage sends this same
     * instance.
     */
    private Message mNewMessage;
    /**
     * Peer user id taken at construction; a value of 0 stops sendGift before any request.
     */
    private int toChatUserId;

    /**
     * The gift fields below are copied from the incoming message's expansion map and hold empty
     * strings until initView reads them.
     */
    private String giftId = "";
    private String toName = "";
    private String icon = "";
    private String name = "";
    private String show_image = "";
    private String image_host = "";
    private String coin = "";
    /**
     * True from the start of a gift request until its onFinish; a second send tap during that time
     * returns without making a request.
     */
    private boolean isSending;


    public VideoBackGiftDialog(Context context, Message oldMessage) {
        // The peer's nickname, IM account and user id are read from AgoraProxy at this moment, so
        // the dialog targets whoever that singleton holds when the dialog is built.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        toName = AgoraProxy.getInstance().getToNick();
        toImAccount = AgoraProxy.getInstance().getToImAccount();
        toChatUserId = AgoraProxy.getInstance().getToUserId();
        this.mOldMessage = oldMessage;
    }

    @Override
    protected void initView() {
        // Without an old message or its expansion map, the views keep their layout defaults and no
        // new message is built.
        if (mOldMessage != null && mOldMessage.getExpansion() != null) {

            try {
                show_image = mOldMessage.getExpansion().get("show_image");
                image_host = mOldMessage.getExpansion().get("image_host");
                name = mOldMessage.getExpansion().get("name");
                giftId = mOldMessage.getExpansion().get("id");
                icon = mOldMessage.getExpansion().get("icon");
                coin = mOldMessage.getExpansion().get("coin");
                svgaUrl = image_host + show_image;

                // The icon address is image_host joined with icon, the same prefix rule as the
                // animation address.
                ImageLoadeUtils.loadImage(mContext, image_host + icon, ivGift);
                // The "" prefix turns a null name or coin into the text null instead of throwing.
                tvGiftName.setText("" + name);
                tvGiftCoin.setText("" + coin);
                // Html.fromHtml renders the font tag, so only the gift name is colored inside the
                // sentence.
                tvContent.setText(Html.fromHtml("收到 '" + toName + "' 赠送的<font color= \"#F55363\">" + name + "</font>礼物回赠礼物可加深彼此的联系~"));

                initNewMessage();
            } catch (Exception e) {
                KLog.d(" Exception = " + e.toString());
            }


        }


    }

    private void initNewMessage() {

        if (mOldMessage != null) {

            // Addressed as a private conversation to the peer's IM account with a fresh
            // SvgaMessage as content; the old message's extra is copied unchanged.
            mNewMessage = Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, new SvgaMessage());
            mNewMessage.setExtra(mOldMessage.getExtra());

            // The expansion map repeats the received gift's id, icon, name, coin and image paths.
            // num is fixed at 1 to match gift_num in the server request, showEnd is set to true,
            // and sendNick is added only when the local profile is available.
            Map<String, String> map = new HashMap<>();

            map.put("id", "" + giftId);
            map.put("icon", icon);
            map.put("name", name);//名字
            map.put("coin", coin);
            map.put("show_image", show_image);
            map.put("image_host", image_host);//主地址
            map.put("num", "1");
            map.put("showEnd", "true");
            if (Shareds.getInstance().getMyInfo() != null) {
                map.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
            }

            mNewMessage.setExpansion(map);
            // Lets the expansion map travel with the sent message.
            mNewMessage.setCanIncludeExpansion(true);

        }
    }

    @OnClick({R.id.iv_del, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_send: {
                // sendGift runs only when ClickUtils.isFastClick() returns true; otherwise the tap
                // is ignored.
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                sendGift(giftId);

                break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_video_back_gift;
    }

    private void sendGift(String giftcode) {
        KLog.d(" sendGift ");
        // A zero peer id means AgoraProxy held no peer at construction, so the user is told and no
        // request is made.
        if (toChatUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }
        if (isSending) {
            return;
        }
        isSending = true;
        // Sends one gift per request (gift_num 1), with sendFrom as send_from. NO_CACHE makes each
        // request go to the server, and the dialog tag groups the request with this dialog.
        OkGo.<LzyResponse<CoinBean>>post("https://api.app.example/message/v1_1_0/gift/send")
                .params("gift_id", giftcode)
                .params("chat_user_id", toChatUserId)
                .params("send_from", sendFrom)
                .params("gift_num", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {

                        ToastUtil.showToast("赠送成功");

                        // The toast appears before this check, so a success is announced even when
                        // the IM message is not sent.
                        if (mContext == null) return;


                        //发送svga 消息,和播放
                        sendSVGAMessage();

                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);

                        // Error text is chosen in order: the body's res_info if non-empty,
                        // otherwise the message of a MyServerException. Both pass through
                        // CoinUtil.replaceCoinText, and when neither is present no toast appears.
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
                        // Cleared whether the request succeeded or failed, so a later tap can send
                        // again.
                        isSending = false;

                    }
                });
    }

    private void sendSVGAMessage() {
        //发送礼物 + 播放svga

        String pushContent = "礼物消息";
        String pushData = "礼物消息";
        // The dialog is dismissed after the IM send, whether it succeeds or fails. On IM failure
        // the user is told the gift message was not delivered.
        RongIMClient.getInstance().sendMessage(mNewMessage, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                KLog.i("消息发送前回调, 回调时消息已存储数据库", JSONObject.toJSON(message));
            }

            @Override
            public void onSuccess(Message message) {
                KLog.d("消息发送成功 onSuccess ", toImAccount, JSONObject.toJSON(message));

                // Two events are posted in order: the sent message under SEND_G_EVENT, then the
                // animation address under PLAY_SVGA_G_EVENT.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", svgaUrl));

                dismiss();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                KLog.i("消息发送失败", "消息发送失败");
                ToastUtil.showToast("礼物消息发送失败");
                dismiss();
            }
        });
    }

}
