/*
 * Static, stateless helpers that turn Rong IM messages and conversations into display text. They
 * cover preview strings chosen by message type, a gift check on a conversation's latest message, a
 * three-minute gap flag between two messages, and a timestamp label that depends on whether the
 * time falls today, yesterday or earlier.
 */
package com.jaldaro.app.utils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.CustomGiftBean;
import com.jaldaro.app.bean.message.CustomGiftReceiveBean;
import com.jaldaro.app.bean.message.CustomImageBean;
import com.jaldaro.app.bean.message.CustomSystemBean;
import com.jaldaro.app.bean.message.CustomTellHintBean;
import com.jaldaro.app.bean.message.CustomVideoHintBean;
import com.jaldaro.app.bean.message.CustomVideoMessageContent;
import com.jaldaro.app.bean.message.NomalConversation;
import com.jaldaro.app.bean.message.SvgaMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

public class IMUtil {


    /**
     * Content types are checked in order and the first match wins. Null content, system messages,
     * hint messages without ext_info content and any unlisted type all give an empty string. isMe
     * affects only the recall, SVGA and gift text, and isReply affects only the gift text.
     */
    public static String getMsgSummary(MessageContent messageContent, boolean isMe, boolean isReply) {
        if(messageContent == null)
            return "";
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            return textMessage.getContent();
        } else if (messageContent instanceof CustomImageBean) {
            return "[图片]";
        } else if (messageContent instanceof CustomGiftBean) {
            CustomGiftBean giftMessage = (CustomGiftBean) messageContent;
            return giftTitle(isMe, isReply);
        } else if (messageContent instanceof CustomSystemBean) {
            return "";
        } else if (messageContent instanceof CustomGiftReceiveBean) {
            return "你已收下礼物,可进入账户查看明细或提现";
        } else if (messageContent instanceof HQVoiceMessage) {
            return "[语音]";
        } else if (messageContent instanceof CustomTellHintBean) {
            CustomTellHintBean customTellHintBean = (CustomTellHintBean) messageContent;
            if (customTellHintBean.getExt_info() != null) {
                if (customTellHintBean.getExt_info().getContent() != null) {
                    return customTellHintBean.getExt_info().getContent();
                }

            }
            return "";
        } else if (messageContent instanceof CustomVideoHintBean) {
            CustomVideoHintBean customVideoHintBean = (CustomVideoHintBean) messageContent;

            if (customVideoHintBean.getExt_info() != null) {
                if (customVideoHintBean.getExt_info().getContent() != null) {
                    return customVideoHintBean.getExt_info().getContent();
                }
            }

            return "";
        }  else if (messageContent instanceof RecallNotificationMessage) {
            if(isMe){
                return "你撤回了一条消息";
            }else{
                return "ta撤回了一条消息";
            }
        } else if (messageContent instanceof SvgaMessage) {
            if(isMe){
                return "[送出礼物]";
            }else{
                return "[收到礼物]";
            }
        } else if (messageContent instanceof CustomVideoMessageContent) {
            return "[小视频]";
        }
        return "";
    }

    /**
     * Returns true only when every link down to the latest message is present and that message is
     * a CustomGiftBean; a null anywhere along the way gives false.
     */
    public static boolean isGiftMsg(NomalConversation nomalConversation) {
        if (nomalConversation != null) {
            if (nomalConversation.getConversation() != null) {
                if (nomalConversation.getConversation().getLatestMessage() != null) {
                    return nomalConversation.getConversation().getLatestMessage() instanceof CustomGiftBean;
                }
            }
        }

        return false;
    }

    //发出搭讪 or 回复得金币
    private static String giftTitle(boolean isMe, boolean isReply) {
        // isReply drops the brackets, and isMe picks the sender's text over the coin text passed
        // through CoinUtil.replaceCoinText; for example, isReply false with isMe true gives
        // [发出搭讪].
        return isReply
                ? isMe ? "发出搭讪" : CoinUtil.replaceCoinText("回复得金币")
                : isMe ? "[发出搭讪]" : CoinUtil.replaceCoinText("[回复得金币]");
    }


    /**
     * 判断两条消息之间是否大于3分钟
     *
     * @return
     */
    public static String isHasTime(Message message, Message msg) {
        // The first argument's time minus the second's, so order matters: a message sent 200000 ms
        // after msg gives "1", while a gap of exactly 180000 ms or a negative gap gives "0".
        long spacingMilliSecond = message.getSentTime() - msg.getSentTime();
        return spacingMilliSecond > TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES) ? "1" : "0";
    }


    public static String getDate(long timemills) {
        // The relative text from getFormatDate is matched against the time_today and
        // time_yesterday string resources. A today match shows only HH:mm, a yesterday match shows
        // that text plus HH:mm, and anything else shows MM/dd with no year.
        if (getFormatDate(timemills).contains(MyApplication.getInstance().getResources().getString(R.string.time_today))) {
            return DateFormat.format("HH:mm", timemills).toString();
        } else if (getFormatDate(timemills).contains(MyApplication.getInstance().getResources().getString(R.string.time_yesterday))) {
            return getFormatDate(timemills) + " " + DateFormat.format("HH:mm", timemills);
        } else {
            return DateFormat.format("MM/dd", timemills).toString();
        }
    }

    private static String getFormatDate(long timemills) {
        // The span is measured against the current time at a one-day minimum resolution, and its
        // wording follows the device language, which the resource checks in getDate depend on.
        CharSequence dateRelative = DateUtils.getRelativeTimeSpanString(timemills, System.currentTimeMillis(), 24 * 60 * 60 * 1000L, DateUtils.FORMAT_SHOW_DATE);
        return dateRelative.toString();
    }
}
