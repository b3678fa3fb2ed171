package com.jaldaro.app.dialog;

import android.content.Context;

import com.jaldaro.app.bean.message.ChatLockBean;

/**
 * Tells that a chat feature is still locked until the intimacy with the user grows. type: 0 voice
 * call, 1 video call, 2 image, 3 video.
 */
public class HeartNoteDialog extends CommonDialog {

    private static final String[] NAMES = {"语音通话", "视频通话", "发送图片", "发送视频"};

    public HeartNoteDialog(Context context, int type, ChatLockBean bean) {
        super(context, "温馨提示");
        String name = type >= 0 && type < NAMES.length ? NAMES[type] : "该功能";
        setShowHint("亲密值不足，暂未解锁" + name + "，多聊天或赠送礼物可提升亲密值哦~");
        setOkText("知道了");
        showLeftButton(false);
    }
}
