/*
 * Callbacks that a chat screen implements so the code driving a conversation can hand it user
 * info, received, sent and failed messages, drafts, topic suggestions and input-mode switches.
 * getUserInfoSuccess and showReceiveMessage each come in two overloads for different bean or
 * message types. One showReceiveMessage takes the message class of a second messaging library.
 */
package com.jaldaro.app.ui.message.IView;

import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;
import com.jaldaro.app.bean.message.ChatBean;
import com.jaldaro.app.bean.message.QuickTextBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public interface ChatView {
    void getUserInfoSuccess(ConversationBean bean);
    void getUserInfoSuccess(ChatBean bean);
    void noHistoryMessage(boolean boo);
    void showReceiveMessage(Message msg);
    void showReceiveMessage(cn.wildfirechat.message.Message msg);
    void showBackMessage(Message msg);
    void onSendMessageSuccess(Message msg);
    void onSendMessageFail(RongIMClient.ErrorCode code, int id);
    void getMessageCount(int count);
    void getChatTopicSuccess(QuickTextBean bean);
    void showKeyboard();
    void showGifsView();
    void sendText();
    void sendImage();
    void sendVideo();
    /**
     * Receives a recorded file path together with a duration as an int; the caller decides its
     * unit.
     */
    void sendVoice(String path,int time);
    void startVoiceChat();
    void startVideoChat(boolean isDM);
    void showSendMessage(Message message);
    void showDraft(String draft);
    void delErrorImage(Message message);
    void showSendMessageList(List<com.jaldaro.app.bean.message.Message> list);
    void showGuideCallEvent(DialogGuideWomanCallBean bean);
}
