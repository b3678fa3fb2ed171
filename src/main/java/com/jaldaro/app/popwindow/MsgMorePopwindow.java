/*
 * A small menu popup with "read all" and "delete all" actions. Each tap, if ClickUtils allows it,
 * logs an analytics event. It then posts a MsgPopMoreEvent of the matching type on the default
 * EventBus and closes the popup. Subscribers to that event do the actual work.
 */
package com.jaldaro.app.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.event.MsgPopMoreEvent;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.popwindow.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;

public class MsgMorePopwindow  extends BasePopupWindow {
    public MsgMorePopwindow(Context context) {
        super(context);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_msg_more, null);
        setBackgroundDrawable(null);
        // Binding here wires the @OnClick method to both tv_read and tv_del.
        ButterKnife.bind(this, mView);
        setContentView(mView);
    }

    @OnClick({R.id.tv_del, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                // A tap goes on only when isFastClick returns true; otherwise the popup stays open
                // and no event is posted.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_read", "消息-全部已读", "全部已读");
                // The event is posted before dismiss, so subscribers get it while the popup is
                // still open.
                EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_READ));
                dismiss();

                break;
            case R.id.tv_del:
                // The delete path follows the same order: gate, analytics, TYPE_DEL event, then
                // dismiss.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_delete", "消息-全部删除", "全部删除");
                EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_DEL));
                dismiss();
                break;
        }
    }
}
