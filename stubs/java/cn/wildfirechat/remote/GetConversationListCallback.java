package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.ConversationInfo;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface GetConversationListCallback {
    void onSuccess(List<ConversationInfo> conversationInfos);

    void onFail(int errorCode);
}
