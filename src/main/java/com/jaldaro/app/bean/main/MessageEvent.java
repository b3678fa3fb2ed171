/*
 * Receives Rong IM client traffic (messages, recalls, connection status and log info), plus
 * Wildfire messages handed to onNewMessage, and fans it out to java.util.Observer instances
 * through one shared Observable or to EventBus subscribers. Rong messages are handled on
 * mHandler's thread. Offline messages are collapsed into a single signal after the last one
 * arrives. Online messages raise a push notification and are forwarded, and "RC:CmdMsg" payloads
 * are parsed as JSON and dispatched by msg_type to call control, dialogs, the local database or
 * EventBus events. Each observer notification calls doSetChanged first, because Observable ignores
 * notifyObservers unless its changed flag is set.
 */
package com.jaldaro.app.bean.main;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.db.GirlMsgRewardBean;
import com.jaldaro.app.bean.gift.ReWardBean;
import com.jaldaro.app.bean.guide.ClearMsgBean;
import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;
import com.jaldaro.app.bean.guide.DialogProhibitUserBean;
import com.jaldaro.app.bean.home.MoonFlyPushBean;
import com.jaldaro.app.bean.me.AccostAutoBean;
import com.jaldaro.app.bean.me.TaskDoneBean;
import com.jaldaro.app.bean.message.CallToPayBean;
import com.jaldaro.app.bean.message.FreeTelTicket;
import com.jaldaro.app.bean.message.MaleOnline;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.dialog.BoyMsgRewardDialog;
import com.jaldaro.app.dialog.MyRechargeTipDialog;
import com.jaldaro.app.dialog.TaskDoneDialog;
import com.jaldaro.app.event.AccostAutoEvent;
import com.jaldaro.app.event.CommentNotifyEvent;
import com.jaldaro.app.event.FirstCallPayEvent;
import com.jaldaro.app.event.GetUserInfoEvent;
import com.jaldaro.app.event.GuideWomanCallEvent;
import com.jaldaro.app.event.MsgFreeCount;
import com.jaldaro.app.event.ReWardGiftEvent;
import com.jaldaro.app.event.VideoCallGiftEvent;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.PushUtil;
import com.jaldaro.app.utils.ToastUtil;
import com.socks.library.KLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, RongIMClient.RCLogInfoListener {
    /**
     * 消息去重窗口时间(毫秒)
     */
    private static final long DUPLICATE_WINDOW_MS = 500;

    /**
     * Shared by all notify paths, so observers receive Rong Message, Wildfire Message, EventBean
     * and ConnectionStatus objects and must check the argument type themselves.
     */
    private MyObservable mObservable;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile MessageEvent instance;
    /**
     * Bound to the Looper of the thread that first calls getInstance, so that call must come from
     * a thread with a Looper; onReceived moves its work onto that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept so a new recharge tip dismisses the one already showing instead of stacking a second
     * dialog.
     */
    private MyRechargeTipDialog rechargeTipDialog;

    /**
     * 消息去重缓存 - 记录最近处理的消息ID和时间
     */
    private volatile long lastWfMessageId = -1;
    /**
     * Only the most recent id and time are kept, so a repeat is caught only when no other message
     * arrived between the two copies.
     */
    private volatile long lastWfMessageTime = 0;

    /**
     * Registration happens once, on the first getInstance call, so no Rong callbacks reach this
     * class until something has called getInstance.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        mObservable = new MyObservable();
    }

    /**
     * Observers run synchronously on the notifying thread: mHandler's thread for onReceived, but
     * the caller's or SDK's thread for both onNewMessage overloads, sendEventBean,
     * handUpdateConversation, onMessageRecalled and onChanged.
     */
    public void addObserver(Observer o) {
        this.mObservable.addObserver(o);
    }

    /**
     * Observable keeps strong references, so an observer stays registered and receives events
     * until it is removed here.
     */
    public void deleteObserver(Observer o) {
        mObservable.deleteObserver(o);
    }

    /**
     * Lazy singleton. The lock is taken only while instance is null, and the second null check
     * stops two racing threads from both constructing.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards a Rong message straight to observers on the caller's thread, with none of the
     * duplicate filtering the Wildfire overload applies.
     */
    public void onNewMessage(Message message) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }

    /**
     * 接收野火IM消息
     * 包含防重复机制：基于messageId的去重
     */
    public void onNewMessage(cn.wildfirechat.message.Message message) {
        KLog.d("MessageEvent", "[重复消息调试] 【第0步】MessageEvent.onNewMessage收到野火IM消息");
        KLog.d("MessageEvent", "[重复消息调试] messageId=" + message.messageId);
        KLog.d("MessageEvent", "[重复消息调试] sender=" + message.sender);
        KLog.d("MessageEvent", "[重复消息调试] direction=" + message.direction);

        // ===== 防重复过滤 =====
        boolean isDuplicate = false;
        // Wall-clock time, so a clock adjustment between two copies can make the gap negative or
        // large and change whether a repeat is caught.
        long currentTime = System.currentTimeMillis();

        // 检查是否是重复消息
        if (message.messageId == lastWfMessageId && (currentTime - lastWfMessageTime) < DUPLICATE_WINDOW_MS) {
            KLog.w("MessageEvent", "[重复消息调试] ⚠️ 检测到重复消息! messageId=" + message.messageId + ", 上次时间间隔=" + (currentTime - lastWfMessageTime) + "ms");
            isDuplicate = true;
        }

        // 更新缓存
        lastWfMessageId = message.messageId;
        lastWfMessageTime = currentTime;

        if (isDuplicate) {
            KLog.w("MessageEvent", "[重复消息调试] ❌【第0步】消息已忽略,不继续处理");
            return;
        }

        KLog.d("MessageEvent", "[重复消息调试] ✓ 消息通过去重检查,继续处理");

        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        KLog.d("MessageEvent", "[重复消息调试] notifyObservers完成");
    }

    /**
     * Common path for the command dispatch in onReceived, which sets one flag on a fresh EventBean
     * per event.
     */
    public void sendEventBean(EventBean eventBus) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBus);
    }

    /**
     * Lets callers ask observers to refresh conversations without any incoming message, by sending
     * an EventBean with handUpdate set.
     */
    public void handUpdateConversation(){
        mObservable.doSetChanged();
        EventBean eventBus = new EventBean();
        eventBus.setHandUpdate(true);
        mObservable.notifyObservers(eventBus);
    }

    /**
     * Only the static reference is dropped. The next getInstance builds a new object, which
     * registers itself with the Rong client again and starts with no observers.
     */
    public void clear() {
        instance = null;
    }

    /**
     * All work is posted to mHandler, so observers, dialogs and toasts run on its thread, and this
     * method returns false before any of it runs.
     */
    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    return;
                }
                KLog.d(" onReceived ", "offline = " + offline + ",message = " + GsonUtils.toJson(message));

                // 透传消息
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {
                    // The instanceof guard turns a mismatched content type into null, which skips
                    // the whole block.
                    CommandMessage commandMessage = (CommandMessage) (message.getContent() instanceof CommandMessage ? message.getContent() : null);
                    try {
                        if (commandMessage != null && commandMessage.getData() != null) {
                            JSONObject myMsg = new JSONObject(commandMessage.getData());
                            // getString throws JSONException when msg_type is absent. Like any
                            // required getInt or getJSONObject below, that aborts handling of this
                            // message only, via the catch at the end.
                            String msgType = myMsg.getString("msg_type");
                            Log.d("[CALL-MESSAGE]", "📨 收到透传消息 | msg_type=" + msgType);
                            if (msgType.equals("msg_lack_coin")) {
                                Log.d("[CALL-MESSAGE]", "⚠️ 余额不足3分钟");
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_lack_coin(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("msg_no_coin")) {
                                Log.e("[CALL-MESSAGE]", "❌ 余额耗尽 → 执行挂断");
                                // Leaves the call channel, shows a toast, then sends msg_leave to
                                // observers.
                                AgoraProxy.getInstance().userLeaveChannel();
                                ToastUtil.showToast("您的账户没有余额了");
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_leave(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("msg_enough_coin")) {
                                Log.d("[CALL-MESSAGE]", "✅ 余额充足");
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_enough_coin(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("chat_room_system_tips")) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj.has("msg")) {
                                        String msg = msg_obj.getString("msg");
                                        Log.d("[CALL-MESSAGE]", "💬 系统提示 | " + msg);
                                        EventBean eventBus = new EventBean();
                                        eventBus.setChatRoomSystemTips(msg);
                                        sendEventBean(eventBus);
                                    }
                                }
                            } else if (msgType.equals("msg_hangup_call")) {
                                Log.e("[CALL-MESSAGE]", "🔴 服务端主动挂断 → 执行挂断");
                                // Leaves the channel and sends msg_leave before reading msg_obj,
                                // so the hang-up happens even if the tip is missing.
                                AgoraProxy.getInstance().userLeaveChannel();
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_leave(true);
                                sendEventBean(eventBus);
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj.has("tip")) {
                                        String tip = msg_obj.getString("tip");
                                        Log.d("[CALL-MESSAGE]", "💬 挂断提示 | " + tip);
                                        ToastUtil.showToast(tip);
                                    }
                                }
                            } else if (msgType.equals("msg_hangup_called")) {
                                Log.e("[CALL-MESSAGE]", "🔴 服务端主动挂断(被叫) → 执行挂断");
                                // Unlike msg_hangup_call, the called side leaves the channel and
                                // shows the tip but sends no msg_leave EventBean to observers.
                                AgoraProxy.getInstance().userLeaveChannel();
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj.has("tip")) {
                                        String tip = msg_obj.getString("tip");
                                        Log.d("[CALL-MESSAGE]", "💬 挂断提示 | " + tip);
                                        ToastUtil.showToast(tip);
                                    }
                                }
                            } else if (msgType.equals("msg_change_host_for_new")) {
                                EventBean eventBus = new EventBean();
                                eventBus.setChange_host_for_new(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("msg_change_host_for_quick")) {
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_change_host_for_quick(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("msg_chat_limit")) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    // chat_user_id is required; if it is missing, getInt throws
                                    // and no event is sent.
                                    int chat_user_id = msg_obj.getInt("chat_user_id");
                                    EventBean eventBus = new EventBean();
                                    eventBus.setMsg_chat_limit(true);
                                    eventBus.setChat_user_id(chat_user_id);
                                    sendEventBean(eventBus);
                                }
                            } else if (msgType.equals("msg_call_over")) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    int new_free = msg_obj.getInt("new_free");
                                    // With new_free == 1, observers receive two EventBeans in
                                    // order: new_user_msg_call_over, then msg_call_over. Any other
                                    // value sends only msg_call_over.
                                    if (new_free == 1) {
                                        EventBean eventBus = new EventBean();
                                        eventBus.setNew_user_msg_call_over(true);
                                        sendEventBean(eventBus);
                                    }
                                    EventBean eventBus = new EventBean();
                                    eventBus.setMsg_call_over(true);
                                    sendEventBean(eventBus);
                                }
                            } else if (msgType.equals("msg_keep_waiting")) {
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_keep_waiting(true);
                                sendEventBean(eventBus);
                            } else if (msgType.equals("msg_online_tip")) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    EventBean eventBus = new EventBean();
                                    // The flag is set first, but the event is sent only if msg_obj
                                    // parses into a MaleOnline object.
                                    eventBus.setMaleOnline(true);
                                    MaleOnline maleOnline = GsonUtils.fromJson(msg_obj.toString(), MaleOnline.class);
                                    KLog.d(" 男用户上线 -->> ");
                                    if (maleOnline != null) {
                                        eventBus.setMaleOnline(maleOnline);
                                        sendEventBean(eventBus);
                                    }
                                }
                            } else if ("msg_new_notice".equals(msgType)) {
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_new_notice(true);
                                sendEventBean(eventBus);
                            } else if ("msg_auto_receive_gift".equals(msgType)) {
                                // These two types post the message-package EventBean on EventBus
                                // rather than notifying observers.
                                com.jaldaro.app.bean.message.EventBean eventBus = new com.jaldaro.app.bean.message.EventBean("refresh_message");
                                EventBus.getDefault().post(eventBus);
                            } else if ("msg_auto_expire_gift".equals(msgType)) {
                                com.jaldaro.app.bean.message.EventBean eventBus = new com.jaldaro.app.bean.message.EventBean("refresh_out_time");
                                EventBus.getDefault().post(eventBus);
                            } else if ("msg_pop_recharge_tip".equals(msgType)) {
                                // Defaults cover any key missing from msg_obj, but without msg_obj
                                // itself no dialog is shown.
                                String tip1 = "今日充值即可获得以下特权";
                                String tip2 = "今日无限发送私信";
                                String btn_text = "获得3分钟免费音视频通话优惠券";
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj.has("tip1")) tip1 = msg_obj.getString("tip1");
                                    if (msg_obj.has("tip2")) tip2 = msg_obj.getString("tip2");
                                    if (msg_obj.has("btn_text")) btn_text = msg_obj.getString("btn_text");
                                    showPopRechargeTip(tip1, tip2, btn_text);
                                }
                            } else if ("msg_user_coin_change".equals(msgType)) {
                                EventBean eventBus = new EventBean();
                                eventBus.setMsg_user_coin_change(true);
                                // A balance change both notifies observers and posts
                                // GetUserInfoEvent.
                                sendEventBean(eventBus);
                                //刷新用户信息
                                EventBus.getDefault().post(new GetUserInfoEvent());
                            } else if ("msg_moment_msg".equals(msgType)) {
                                EventBus.getDefault().post(new CommentNotifyEvent());
                            } else if ("msg_call_video_to_pay".equals(msgType)) {
                                if (commandMessage.getData() != null) {
                                    KLog.d(" getData =  " + commandMessage.getData());
                                    // The whole payload, not just msg_obj, is parsed into
                                    // CallToPayBean, and only its msg_obj is posted.
                                    CallToPayBean callToPayBean = GsonUtils.fromJson(commandMessage.getData(), CallToPayBean.class);
                                    if (callToPayBean != null) {
                                        EventBus.getDefault().post(new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                    }
                                }
                            } else if ("msg_send_gift_tip".equals(msgType)) {//礼物提示
                                KLog.d(" 透传 MSG_SEND_GIFT_TIP ");

                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null) {
                                        ReWardBean reWardBean = GsonUtils.fromJson(msg_obj.toString(), ReWardBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                        }
                                    }
                                }
                            } else if ("msg_host_call_video_tip".equals(msgType)) {// 引导女用户发起通话
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null) {
                                        DialogGuideWomanCallBean dialogGuideWomanCallBean = GsonUtils.fromJson(msg_obj.toString(), DialogGuideWomanCallBean.class);
                                        if (dialogGuideWomanCallBean != null) {
                                            EventBus.getDefault().post(new GuideWomanCallEvent(dialogGuideWomanCallBean));
                                        }
                                    }
                                }
                            } else if ("msg_clear_msg_list".equals(msgType)) {//清除聊天缓存
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null) {
                                        ClearMsgBean clearMsgBean = GsonUtils.fromJson(msg_obj.toString(), ClearMsgBean.class);
                                        if (clearMsgBean != null) {
                                            EventBus.getDefault().post(clearMsgBean);
                                        }
                                    }
                                }
                            } else if ("msg_hit_loop".equals(msgType)) {//自动打招呼
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                        AccostAutoBean accostAutoBean = GsonUtils.fromJson(msg_obj.toString(), AccostAutoBean.class);
                                        if (accostAutoBean != null) {
                                            // The boolean tells subscribers whether a bean was
                                            // parsed; a parse failure or an empty object posts
                                            // null with false.
                                            EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean, true));
                                        } else {
                                            EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                    }

                                }
                            } else if ("msg_video_gift_tip".equals(msgType)) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                        VideoCallGiftEvent videoCallGiftEvent = GsonUtils.fromJson(msg_obj.toString(), VideoCallGiftEvent.class);
                                        if (videoCallGiftEvent != null) {
                                            EventBus.getDefault().post(videoCallGiftEvent);
                                        }
                                    }
                                }
                            } else if ("msg_break_rule".equals(msgType)) {
                                // 违规消息不做处理
                            } else if ("msg_action_moon".equals(msgType)) {// 中秋活动
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                        MoonFlyPushBean moonFlyPushBean = GsonUtils.fromJson(msg_obj.toString(), MoonFlyPushBean.class);
                                        KLog.d(" 中秋活动  bean   = " + GsonUtils.toJson(moonFlyPushBean));
                                        if (moonFlyPushBean != null) {
                                            EventBus.getDefault().post(moonFlyPushBean);
                                        }else {
                                            KLog.d("  中秋活动  null  ");
                                        }
                                    }
                                }
                            }else  if ("out".equals(msgType)) {
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    // The parsed ProhibitDTO is posted directly as the EventBus
                                    // event.
                                    DialogProhibitUserBean.ProhibitDTO prohibitDTO = GsonUtils.fromJson(msg_obj.toString(), DialogProhibitUserBean.ProhibitDTO.class);
                                    EventBus.getDefault().post(prohibitDTO);
                                }

                            }else if("boy_msg_reward".equals(msgType)){//男用户信件奖励
                                // Needs a foreground Activity to host the dialog; if there is
                                // none, the reward message is skipped.
                                if (myMsg.has("msg_obj") && ActivityUtils.getTopActivity() != null) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    BoyMsgRewardDialog boyMsgRewardDialog = new BoyMsgRewardDialog(ActivityUtils.getTopActivity(),msg_obj);
                                    boyMsgRewardDialog.show();
                                }
                            }else if("girl_msg_reward".equals(msgType)){//女用户信件奖励
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    GirlMsgRewardBean girlMsgRewardBean = GsonUtils.fromJson(msg_obj.toString(), GirlMsgRewardBean.class);

                                    //当前时间戳
                                    long timestamp =System.currentTimeMillis()/1000;
                                    // Re-bases the reward onto the device clock while keeping its
                                    // length. Example: star_time 1000, end_time 1600 and local now
                                    // 1200 give endTime 1200 - 1000 + 1600 = 1800 and star_time
                                    // 1200, a window of 600 in both cases.
                                    long endTime = timestamp-girlMsgRewardBean.getStar_time()+girlMsgRewardBean.getEnd_time();
                                    girlMsgRewardBean.setStar_time(timestamp);
                                    girlMsgRewardBean.setEnd_time(endTime);

                                    if (girlMsgRewardBean != null) {
                                        // The row is inserted before posting, so subscribers that
                                        // read the DAO on the event already find it.
                                        DbManager.getInstance().getGrilMsgRewardDataDao().insert(girlMsgRewardBean);
                                        EventBus.getDefault().post(girlMsgRewardBean);
                                    }
                                }
                            }
                            else if("remain_free_msg".equals(msgType)){//更新免费消息 次数
                                if (myMsg.has("msg_obj")) {
                                    JSONObject msg_obj = myMsg.getJSONObject("msg_obj");
                                    // free_msg_num is required; if it is absent, getInt throws and
                                    // no count is posted.
                                    EventBus.getDefault().post(new MsgFreeCount(msg_obj.getInt("free_msg_num")) );
                                }
                            }else if("free_call_tip".equals(msgType)) {//获得免费音视频通话券推送
                                if (myMsg.has("msg_obj")) {
                                    JSONObject object = myMsg.getJSONObject("msg_obj");
                                    FreeTelTicket telTicket = GsonUtils.fromJson(object.toString(), FreeTelTicket.class);
                                    if (telTicket !=null){
                                        EventBus.getDefault().post(telTicket);
                                    }
                                }
                            }else if("task_reward".equals(msgType)){//任务完成奖励，延迟弹框
                                if (myMsg.has("msg_obj")) {
                                    JSONObject object = myMsg.getJSONObject("msg_obj");
                                    TaskDoneBean rootBean = GsonUtils.fromJson(object.toString(), TaskDoneBean.class);
                                    if (rootBean !=null){
                                        // The dialog is shown 500 ms later on the application's
                                        // handler. The top Activity is checked again when that
                                        // runs, because it may have changed or gone.
                                        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ActivityUtils.getTopActivity() != null) {
                                                    TaskDoneDialog.show(ActivityUtils.getTopActivity(),rootBean);
                                                }
                                            }
                                        },500L);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught here; other runtime exceptions from the
                        // handlers propagate out of the Runnable.
                        KLog.d(" JSONException e = " + e.toString());
                        e.printStackTrace();
                    }

                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {//推送消息

                    // Online "VC:PUSH_MSG" messages only produce a notification and are not
                    // forwarded to observers.
                    PushUtil.getInstance().PushNotify(message);

                } else {
                    //离线消息
                    if (offline) {
                        // Offline messages are not forwarded one by one. Observers get a single
                        // outLineMessage signal only when left is 0 and hasPackage is false; with
                        // left counting 3, 2, 1, 0, only the last callback triggers it.
                        if (!hasPackage && left == 0) {
                            KLog.d("main", "mObservable.doSetChanged()");
                            mObservable.doSetChanged();
                            EventBean eventBus = new EventBean();
                            eventBus.setOutLineMessage(true);
                            mObservable.notifyObservers(eventBus);
                        }

                    } else {
                        //在线消息
                        PushUtil.getInstance().PushNotify(message);

                        mObservable.doSetChanged();
                        mObservable.notifyObservers(message);

                    }

                }

            }

        });
        return false;
    }

    //  撤回信息
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        // Observers get a new Message whose content is a recall notice, which they can use in
        // place of the recalled one.
        KLog.d("MessageEvent", "onMessageRecalled " + message.getMessageId());
        RecallNotificationMessage rMessage;
        // When no notice is supplied, one is built from the original sender, the current time and
        // the original object name, so observers receive a RecallNotificationMessage either way.
        if (recallNotificationMessage == null) {
            rMessage = new RecallNotificationMessage(message.getSenderUserId(), System.currentTimeMillis(), message.getObjectName(), false, false);
        } else {
            rMessage = recallNotificationMessage;
        }
        // The conversation type is set to PRIVATE whatever type the original message had.
        Message message1 = Message.obtain(message.getTargetId(), Conversation.ConversationType.PRIVATE, rMessage);
        message1 = Message.obtain(message1.getTargetId(), Conversation.ConversationType.PRIVATE, rMessage);

        // The original message id is copied so observers can find and replace the recalled entry.
        message1.setMessageId(message.getMessageId());
        mObservable.doSetChanged();
        mObservable.notifyObservers(message1);
        return false;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        KLog.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        // The status is forwarded unchanged, so observers distinguish it from messages by its
        // ConnectionStatus type.
        mObservable.notifyObservers(connectionStatus);
    }

    /**
     * Registered in the constructor, but log info is ignored.
     */
    @Override
    public void onRCLogInfoOccurred(String s) {
    }

    /**
     * Observable.setChanged is protected; this subclass exposes it to MessageEvent.
     * notifyObservers clears the flag after each call, so each notification needs its own
     * doSetChanged.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            super.setChanged();
        }
    }

    /**
     * Dismisses any earlier tip, then shows a dialog that cannot be cancelled, so only the button
     * closes it; the button also opens TopUpMoneyActivity. It is reached from mHandler's Runnable.
     */
    private void showPopRechargeTip(String tip1, String tip2, String btn_text) {
        //充值提示弹框
        if (rechargeTipDialog != null) {
            rechargeTipDialog.dismiss();
        }
        // With no foreground Activity it returns after the dismissal, leaving the field pointing
        // at the dismissed dialog.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        rechargeTipDialog = new MyRechargeTipDialog(ActivityUtils.getTopActivity());
        rechargeTipDialog.setCancelable(false);
        //弹层tip1
        rechargeTipDialog.setContentText(tip1);
        //弹层tip2
        rechargeTipDialog.setContentText2(tip2);
        //按钮文本
        rechargeTipDialog.setContentText3(btn_text);
        rechargeTipDialog.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whichever dialog the field holds at click time, which is this one
                // unless a newer tip has replaced it.
                rechargeTipDialog.dismiss();
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });
        rechargeTipDialog.show();
    }
}
