package com.jaldaro.app.dialog;

import android.content.Context;

import com.google.gson.Gson;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.guide.GuideCallCacheBean;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.SpUtils;

/**
 * After a few messages to a user, suggests a video call with them. It is saved as shown for that
 * user, so it comes once.
 */
public class GuideCompleteCallDialog extends CommonDialog {

    public GuideCompleteCallDialog(Context context, int chatUserId) {
        super(context, "和TA视频聊聊吧");
        setShowHint("聊得这么投机，不如视频通话更进一步~");
        setOkText("视频通话");
        setCancelText("再聊聊");
        setOnSureListener(() -> RouterUtilKt.navCallVideo(context, chatUserId));
        SpUtils.INSTANCE.put(C.GUIDE_CHAT_VIDEO_CALL, new Gson().toJson(new GuideCallCacheBean(chatUserId, true)));
    }
}
