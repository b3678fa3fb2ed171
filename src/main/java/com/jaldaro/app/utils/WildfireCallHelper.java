/*
 * Sends a one-to-one call record message, for a voice or video call, through the Wildfire IM
 * ChatManager. The two public entry points fix the media type and pass everything else to
 * sendCallTip. sendCallTip builds a single-chat conversation with the target user, turns the
 * connect status and duration into display text, and wraps that text in the matching CallTipInfo
 * and message content before handing it to ChatManager. Results arrive later through the callback.
 * On prepare, the stored message is looked up and given to MessageEvent; on success, an EventBus
 * event with the server uid is posted; failures are only logged. No state is kept between calls.
 */
package com.jaldaro.app.utils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessageContent;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 野火IM通话提示消息发送工具类
 */
public class WildfireCallHelper {

    // 媒体类型
    public static final int MEDIA_TYPE_VOICE = 0;    // 语音通话
    /**
     * Stored in CallTipInfo.mediaType; sendCallTip treats any value other than MEDIA_TYPE_VOICE as
     * video.
     */
    public static final int MEDIA_TYPE_VIDEO = 1;    // 视频通话

    // 连接状态
    public static final int CONNECT_STATUS_NORMAL = 0;   // 正常结束
    /**
     * These codes are written into CallTipInfo.connectStatus and select the text in getContentText
     * and getStatusText. A value outside 0–3 gives empty content text and "未知状态" in the success
     * log.
     */
    public static final int CONNECT_STATUS_CANCEL = 1;   // 已取消
    public static final int CONNECT_STATUS_TIMEOUT = 2;  // 超时未接听
    public static final int CONNECT_STATUS_REJECT = 3;   // 已拒绝

    /**
     * 发送语音通话提示消息
     *
     * @param targetUserId    对方用户ID
     * @param connectStatus   连接状态 (0-正常结束, 1-已取消, 2-超时未接听, 3-已拒绝)
     * @param durationSeconds 通话时长(秒)
     */
    public static void sendVoiceCallTip(String targetUserId, int connectStatus, int durationSeconds) {
        sendCallTip(targetUserId, MEDIA_TYPE_VOICE, connectStatus, durationSeconds);
    }

    /**
     * 发送视频通话提示消息
     *
     * @param targetUserId    对方用户ID
     * @param connectStatus   连接状态 (0-正常结束, 1-已取消, 2-超时未接听, 3-已拒绝)
     * @param durationSeconds 通话时长(秒)
     */
    public static void sendVideoCallTip(String targetUserId, int connectStatus, int durationSeconds) {
        sendCallTip(targetUserId, MEDIA_TYPE_VIDEO, connectStatus, durationSeconds);
    }

    /**
     * 发送通话提示消息的内部方法
     */
    private static void sendCallTip(String targetUserId, int mediaType, int connectStatus, int durationSeconds) {
        KLog.d("WildfireCallHelper", "========== sendCallTip 开始 ==========");
        KLog.d("WildfireCallHelper", "targetUserId: " + targetUserId);
        KLog.d("WildfireCallHelper", "mediaType: " + mediaType + " (0=语音, 1=视频)");
        KLog.d("WildfireCallHelper", "connectStatus: " + connectStatus + " (0=正常, 1=取消, 2=超时, 3=拒绝)");
        KLog.d("WildfireCallHelper", "durationSeconds: " + durationSeconds);

        // Any exception while building or submitting the message is caught and logged below, so
        // callers never see a failure here. The send outcome itself comes later through the
        // callback.
        try {
            // 创建单聊会话
            Conversation conversation = new Conversation(
                    Conversation.ConversationType.Single,
                    targetUserId,
                    0 // line
            );
            KLog.d("WildfireCallHelper", "会话对象已创建: " + conversation);

            // 根据状态生成提示文本
            String content = getContentText(connectStatus, durationSeconds);
            KLog.d("WildfireCallHelper", "生成的内容文本: " + content);

            // 创建 CallTipInfo
            Object callTipInfo;
            // Only MEDIA_TYPE_VOICE picks the voice types, and every other value takes the video
            // branch. The content step below uses the same test, so its cast always matches the
            // CallTipInfo built here.
            if (mediaType == MEDIA_TYPE_VOICE) {
                WfVoiceCallTipMessageContent.CallTipInfo voiceInfo = new WfVoiceCallTipMessageContent.CallTipInfo();
                voiceInfo.mediaType = mediaType;
                voiceInfo.connectStatus = connectStatus;
                voiceInfo.content = content;
                callTipInfo = voiceInfo;
                KLog.d("WildfireCallHelper", "语音通话CallTipInfo已创建");
            } else {
                WfVideoCallTipMessageContent.CallTipInfo info = new WfVideoCallTipMessageContent.CallTipInfo();
                info.mediaType = mediaType;
                info.connectStatus = connectStatus;
                info.content = content;
                callTipInfo = info;
                KLog.d("WildfireCallHelper", "视频通话CallTipInfo已创建");
            }

            // 创建消息内容
            MessageContent messageContent;
            if (mediaType == MEDIA_TYPE_VOICE) {
                messageContent = new WfVoiceCallTipMessageContent(0, (WfVoiceCallTipMessageContent.CallTipInfo) callTipInfo);
                KLog.d("WildfireCallHelper", "WfVoiceCallTipMessageContent已创建");
            } else {
                messageContent = new WfVideoCallTipMessageContent(0, (WfVideoCallTipMessageContent.CallTipInfo) callTipInfo);
                KLog.d("WildfireCallHelper", "WfVideoCallTipMessageContent已创建");
            }

            // 发送消息
            KLog.d("WildfireCallHelper", "准备调用 ChatManager.sendMessage...");
            // sendMessage returns before the send completes. The anonymous callback captures
            // mediaType and connectStatus, which are effectively final parameters, so it can
            // describe the outcome later.
            ChatManager.Instance().sendMessage(conversation, messageContent, null, 0, new SendMessageCallback() {
                @Override
                public void onSuccess(long messageUid, long start) {
                    String typeText = mediaType == MEDIA_TYPE_VOICE ? "语音" : "视频";
                    String statusText = getStatusText(connectStatus);
                    KLog.d("WildfireCallHelper", "✅✅✅ 野火IM通话提示发送成功 ✅✅✅");
                    KLog.d("WildfireCallHelper", "通话类型: " + typeText + ", 状态: " + statusText);
                    KLog.d("WildfireCallHelper", "messageUid: " + messageUid + ", timestamp: " + start);

                    // Subscribers on the default EventBus that watch the WF_MESSAGE_SENT_EVENT tag
                    // receive the server-side messageUid of the finished send.
                    EventBus.getDefault().post(new MessageEventBus("WF_MESSAGE_SENT_EVENT", messageUid));

                }

                @Override
                public void onProgress(long uploaded, long total) {
                    // 进度回调,这里不需要处理
                }

                @Override
                public void onMediaUpload(String remoteUrl) {

                }

                @Override
                public void onPrepare(long messageId, long savedTime) {
                    KLog.d("WildfireCallHelper", "消息准备中 -> messageId: " + messageId);
                    // 通过messageId获取消息对象并通知UI显示
                    try {
                        // Uses the local id passed to onPrepare. A null lookup is only logged as a
                        // warning, and nothing is shown.
                        Message preparingMsg =
                                ChatManager.Instance().getMessage(messageId);
                        // The found message goes to MessageEvent.onNewMessage before the server
                        // confirms it, so the tip can appear in the chat at once.
                        if (preparingMsg != null) {
                            KLog.d("WildfireCallHelper", "✅ 获取到准备发送的消息,通知显示");
                            // 立即通知UI更新
                            MessageEvent.getInstance().onNewMessage( preparingMsg);

                        } else {
                            KLog.w("WildfireCallHelper", "⚠️ 无法获取messageId=" + messageId + "的消息对象");
                        }
                    } catch (Exception e) {
                        // Errors from the lookup or the UI notification stay inside onPrepare and
                        // do not affect the send.
                        KLog.e("WildfireCallHelper", "获取准备发送的消息失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int errorCode) {
                    // No event is posted on failure, so listeners of WF_MESSAGE_SENT_EVENT hear
                    // nothing for a failed send.
                    KLog.e("WildfireCallHelper", "❌❌❌ 野火IM通话提示发送失败 ❌❌❌");
                    KLog.e("WildfireCallHelper", "errorCode: " + errorCode);
                }
            });

            KLog.d("WildfireCallHelper", "ChatManager.sendMessage 已调用");

        } catch (Exception e) {
            KLog.e("WildfireCallHelper", "❌❌❌ 发送野火IM通话提示消息异常 ❌❌❌");
            KLog.e("WildfireCallHelper", "异常信息: " + e.getMessage());
            e.printStackTrace();
        }

        KLog.d("WildfireCallHelper", "========== sendCallTip 结束 ==========");
    }

    /**
     * 根据连接状态生成提示文本
     */
    private static String getContentText(int connectStatus, int durationSeconds) {
        // Only the normal status uses durationSeconds; the other statuses ignore it, and an
        // unknown status yields an empty string.
        switch (connectStatus) {
            case CONNECT_STATUS_NORMAL:
                // 正常结束,显示通话时长
                return formatDuration(durationSeconds);
            case CONNECT_STATUS_CANCEL:
                return "已取消";
            case CONNECT_STATUS_TIMEOUT:
                return "对方未接听";
            case CONNECT_STATUS_REJECT:
                return "对方已拒绝";
            default:
                return "";
        }
    }

    /**
     * 格式化通话时长
     */
    private static String formatDuration(int seconds) {
        // Zero or negative durations fall back to all zeros instead of printing negative fields.
        if (seconds <= 0) {
            return "通话时长 00:00:00";
        }
        // For 3725 seconds: hours = 1, minutes = 125 / 60 = 2, secs = 5, which gives "通话时长
        // 01:02:05". %02d is only a minimum width, so 100 or more hours prints three or more
        // digits.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return String.format("通话时长 %02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * 获取状态文字描述
     */
    private static String getStatusText(int connectStatus) {
        // Used only for the success log. Its wording differs from getContentText; for example,
        // timeout reads "超时未接听" here but "对方未接听" in the message.
        switch (connectStatus) {
            case CONNECT_STATUS_NORMAL:
                return "正常结束";
            case CONNECT_STATUS_CANCEL:
                return "已取消";
            case CONNECT_STATUS_TIMEOUT:
                return "超时未接听";
            case CONNECT_STATUS_REJECT:
                return "已拒绝";
            default:
                return "未知状态";
        }
    }
}
