/*
 * Turns a message from either IM SDK into the app's Message wrapper. Rong messages are matched by
 * content class in a fixed order and wrapped in the matching subclass. Wildfire messages are
 * handed to WildfireMessageFactory, and getMessageAuto chooses between the two by runtime type.
 * Unmatched input yields null, so callers need to handle that.
 */
package com.jaldaro.app.bean.message;

import android.text.TextUtils;

import com.jaldaro.app.utils.WildfireMessageFactory;

import io.rong.message.HQVoiceMessage;

/**
 * 按消息内容类型将消息划分
 */
public class MessageFactory {
    /**
     * Only static methods; no instances.
     */
    private MessageFactory() {
    }
    public static Message getMessage(io.rong.imlib.model.Message obtain) {
        // Messages without an object name are dropped before any content check. The checks below
        // are instanceof tests taken in order, so content matches the first branch it satisfies.
        if (TextUtils.isEmpty(obtain.getObjectName())) {
            return null;
        }
        if (obtain.getContent() instanceof io.rong.message.TextMessage) {
            return new com.jaldaro.app.bean.message.TextMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomImageBean) {
            return new CustomImageMessage(obtain);
        }
        if (obtain.getContent() instanceof HQVoiceMessage) {
            return new HighVoiceMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomTellHintBean) {
            return new CustomTellHintMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomVideoHintBean) {
            return new CustomVideoHintMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomGiftBean) {
            return new CustomGiftMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomSystemBean) {
            return new CustomSystemMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomGiftReceiveBean) {
            return new CustomGiftReceiveMessage(obtain);
        }
        if (obtain.getContent() instanceof SvgaMessage) {
            return new CustomSVGAMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomVideoMessageContent) {
            return new CustomVideoMessage(obtain);
        }
        if (obtain.getContent() instanceof CustomCardBean) {
            return new CustomCardMessage(obtain);
        }
        if (obtain.getContent() instanceof SystemHeartBean) {
            return new SystemHeartMessage(obtain);
        }
        // Unknown content types give null, not a fallback wrapper.
        return null;
    }

    /**
     * 野火IM 消息分发到对应的MessageBean 上，用于统一处理UI
     * 其他参考融云用法
     */
    public static Message getMessage(cn.wildfirechat.message.Message wfcMessage) {
        return WildfireMessageFactory.getMessage(wfcMessage);
    }
    /**
     * Any other object, including null, gives null.
     */
    public static Message getMessageAuto(Object auto) {
        if (auto instanceof io.rong.imlib.model.Message) {
            return getMessage((io.rong.imlib.model.Message) auto);
        }
        if (auto instanceof cn.wildfirechat.message.Message) {
            return getMessage((cn.wildfirechat.message.Message) auto);
        }
        return null;
    }
}
