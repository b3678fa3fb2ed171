package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.FreeTelTicket;

/**
 * Offers a free video call with a ticket; the listener starts the call.
 */
public class FreeTelVideoDialog extends CommonDialog {

    public FreeTelVideoDialog(Context context, FreeTelTicket ticket, View.OnClickListener listener) {
        super(context, "免费视频通话");
        setShowHint("你有一张免费视频通话券，现在就和TA视频聊聊吧~");
        setOkText("免费通话");
        setCancelText("暂不");
        setOnSureListener(() -> listener.onClick(findViewById(R.id.tv_ok)));
    }
}
