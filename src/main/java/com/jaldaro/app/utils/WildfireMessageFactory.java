/*
 * Turns a Wildfire SDK message into the app's own Message wrapper, chosen by the runtime type of
 * its content. getMessage tests the app's custom Wf* content classes first and the SDK's standard
 * text, image, sound and video contents last, returning at the first match. A null message, null
 * content or unmatched type gives null. Several content types share one wrapper: gift and
 * gift-receive both become WfGiftMessage, and system, official and push contents all become
 * WfSystemMessage.
 */
package com.jaldaro.app.utils;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;

import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.bean.message.wildfire.WfCardMessage;
import com.jaldaro.app.bean.message.wildfire.WfCardMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessage;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfGiftReceiveMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfHeartMessage;
import com.jaldaro.app.bean.message.wildfire.WfHeartMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfIdentifyMessage;
import com.jaldaro.app.bean.message.wildfire.WfIdentifyMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfImageMessage;
import com.jaldaro.app.bean.message.wildfire.WfImageMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfOfficialMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfPushMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessage;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfSystemMessage;
import com.jaldaro.app.bean.message.wildfire.WfSystemMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfTextMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVideoMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVoiceMessage;

public class WildfireMessageFactory {
    /**
     * Callers must handle null, since it is returned both for empty input and for any content type
     * not listed below.
     */
    public static Message getMessage(cn.wildfirechat.message.Message message) {
        if (message == null || message.content == null) {
            return null;
        }
        // The chain stops at the first instanceof match. If a custom content class here extends an
        // SDK content class tested further down, the custom branch wins, and moving the SDK tests
        // higher would change the result.
        if (message.content instanceof WfGiftMessageContent) {
            return new WfGiftMessage(message);
        } else if (message.content instanceof WfSystemMessageContent) {
            return new WfSystemMessage(message);
        }
        else if (message.content instanceof WfGiftReceiveMessageContent) {
            // Received-gift content reuses the sent-gift wrapper, so WfGiftMessage has to accept
            // both content kinds.
            return new WfGiftMessage(message);
        }
        else if (message.content instanceof WfImageMessageContent) {
            // The custom image content and the SDK ImageMessageContent further down both map to
            // WfImageMessage.
            return new WfImageMessage(message);
        }
        else if (message.content instanceof WfVideoMessageContent) {
            // WfVideoMessage likewise serves both the custom video content and the SDK
            // VideoMessageContent.
            return new WfVideoMessage(message);
        }
        else if (message.content instanceof WfVoiceCallTipMessageContent) {
            return new WfVoiceCallTipMessage(message);
        }
        else if (message.content instanceof WfVideoCallTipMessageContent) {
            return new WfVideoCallTipMessage(message);
        }
        else if (message.content instanceof WfOfficialMessageContent) {
            // Official and push contents are shown through the same WfSystemMessage wrapper as
            // system content.
            return new WfSystemMessage(message);
        }
        else if (message.content instanceof WfPushMessageContent) {
            return new WfSystemMessage(message);
        }
        else if (message.content instanceof WfSvgaMessageContent) {
            return new WfSvgaMessage(message);
        }
        else if (message.content instanceof WfCardMessageContent) {
            return new WfCardMessage(message);
        }
        else if (message.content instanceof WfHeartMessageContent) {
            return new WfHeartMessage(message);
        }
        else if (message.content instanceof WfIdentifyMessageContent) {
            return new WfIdentifyMessage(message);
        }
        else if (message.content instanceof TextMessageContent) {
            // No custom text content is tested, so every SDK TextMessageContent becomes
            // WfTextMessage.
            return new WfTextMessage(message);
        }
        else if (message.content instanceof ImageMessageContent) {
            return new WfImageMessage(message);
        }
        else if (message.content instanceof SoundMessageContent) {
            // SDK sound content is wrapped as WfVoiceMessage.
            return new WfVoiceMessage(message);
        }
        else if (message.content instanceof VideoMessageContent) {
            return new WfVideoMessage(message);
        }

        // 其他类型消息未处理
        return null;
    }
}
