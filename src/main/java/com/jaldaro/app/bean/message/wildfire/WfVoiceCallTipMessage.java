/*
 * Adapts a Wildfire message whose content is WfVoiceCallTipMessageContent to the app's Message
 * type so the chat list can draw it as a call record. The constructor pulls out the content and
 * direction. showMessage then builds the bubble through setupWildfireMessageUI, inflates a fresh
 * call layout into it, picks the icon side and text colour from the direction and the icon from
 * connectStatus, sets the text, and ends by calling showStatus for the send-state markers. Tapping
 * the bubble starts a new voice call when the host is ChatActivity. getSummary reuses the
 * content's digest.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ClickUtils;

/**
 * Wildfire Chat 语音通话提示消息
 */
public class WfVoiceCallTipMessage extends Message {
    /**
     * The wrapped message; showStatus, isSendFail and the timestamp passed to the bubble all read
     * from it.
     */
    private cn.wildfirechat.message.Message wildfireMessage;
    /**
     * Stays null when the wrapped content is some other type, and showMessage then draws nothing.
     */
    private WfVoiceCallTipMessageContent content;
    /**
     * Set only when the content type matches, so a mismatched message always counts as received.
     */
    private boolean isSelf = false;

    public WfVoiceCallTipMessage(cn.wildfirechat.message.Message wildfireMessage) {
        this.wildfireMessage = wildfireMessage;
        if (wildfireMessage.content instanceof WfVoiceCallTipMessageContent) {
            this.content = (WfVoiceCallTipMessageContent) wildfireMessage.content;
            // Only the Send direction counts as sent by the current user; every other direction is
            // drawn as the other party's.
            this.isSelf = wildfireMessage.direction == MessageDirection.Send;
        }
    }

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }

    public WfVoiceCallTipMessageContent getContent() {
        return content;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        // Null checks come first so a bare or status-less message reports false instead of
        // failing.
        return wildfireMessage != null && wildfireMessage.status != null &&
                wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        android.util.Log.d("WfVoiceCallTipMsg", "========== showMessage START ==========");
        android.util.Log.d("WfVoiceCallTipMsg", "isSelf: " + isSelf());
        android.util.Log.d("WfVoiceCallTipMsg", "content: " + content);
        android.util.Log.d("WfVoiceCallTipMsg", "content == null: " + (content == null));

        // Returns before touching the view holder, so an item with no call info gets no bubble,
        // click handler or status update.
        if (content == null || content.getCallTipInfo() == null) {
            android.util.Log.e("WfVoiceCallTipMsg", "content 或 callTipInfo 为空,提前返回!");
            return;
        }

        // Falls back to the current time only when there is no wrapped message to take serverTime
        // from.
        RelativeLayout rl_main = setupWildfireMessageUI(viewHolder, wildfireMessage, isSelf(),
                wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), false, 0);

        // 点击可以重新发起语音通话
        rl_main.setOnClickListener(v -> {
            // When ClickUtils.isFastClick returns false the tap is dropped, which keeps one tap
            // from starting several calls.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // 如果是ChatActivity，重新发起语音通话
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).startVoiceChat();
            }
        });

        // 加载语音通话提示消息布局，每次都创建新的View,避免复用问题
        android.view.LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        // Inflated with no parent and replaced on each bind, so a recycled holder never keeps icon
        // or colour state from an earlier item.
        android.view.View voiceCallView = inflater.inflate(R.layout.item_tel_state, null);

        // 获取新inflate的View引用
        ImageView iv_logo_lelf = voiceCallView.findViewById(R.id.iv_logo_lelf);
        ImageView iv_logo_right = voiceCallView.findViewById(R.id.iv_logo_right);
        TextView tv_title = voiceCallView.findViewById(R.id.tv_title);

        android.util.Log.d("WfVoiceCallTipMsg", "View inflated, iv_logo_lelf: " + iv_logo_lelf + ", tv_title: " + tv_title);

        android.util.Log.d("WfVoiceCallTipMsg", "准备设置图标可见性, isSelf() = " + isSelf());
        android.util.Log.d("WfVoiceCallTipMsg", "设置前: iv_logo_lelf.visibility = " + iv_logo_lelf.getVisibility() +
                ", iv_logo_right.visibility = " + iv_logo_right.getVisibility());

        // Sent tips show the right icon with white text; received tips show the left icon with
        // dark text. Both icons still get images below, and only visibility decides which one is
        // seen.
        if (isSelf()) {
            iv_logo_lelf.setVisibility(View.GONE);
            iv_logo_right.setVisibility(View.VISIBLE);
            tv_title.setTextColor(Color.parseColor("#ffffff"));
            android.util.Log.d("WfVoiceCallTipMsg", "设置为自己发送: 左图标GONE, 右图标VISIBLE, 文字白色");
        } else {
            iv_logo_lelf.setVisibility(View.VISIBLE);
            iv_logo_right.setVisibility(View.GONE);
            tv_title.setTextColor(Color.parseColor("#222222"));
            android.util.Log.d("WfVoiceCallTipMsg", "设置为对方发送: 左图标VISIBLE, 右图标GONE, 文字黑色");
        }

        android.util.Log.d("WfVoiceCallTipMsg", "设置后: iv_logo_lelf.visibility = " + iv_logo_lelf.getVisibility() +
                ", iv_logo_right.visibility = " + iv_logo_right.getVisibility());
        android.util.Log.d("WfVoiceCallTipMsg", "tv_title文字颜色 = " + tv_title.getCurrentTextColor());

        WfVoiceCallTipMessageContent.CallTipInfo callTipInfo = content.getCallTipInfo();
        android.util.Log.d("WfVoiceCallTipMsg", "callTipInfo.connectStatus: " + callTipInfo.connectStatus);
        android.util.Log.d("WfVoiceCallTipMsg", "callTipInfo.content: " + callTipInfo.content);

        // 根据通话状态设置不同的图标
        switch (callTipInfo.connectStatus) {
            // Status 0 and any unknown value (default) use the call icons; 1, 2 and 3 all use the
            // no-call icons, so for example status 3 shows a no-call icon next to the refused text
            // from digest.
            case 0: // 已挂断 - 正常通话
                iv_logo_lelf.setImageResource(R.mipmap.tel_call_g);
                iv_logo_right.setImageResource(R.mipmap.tel_call_w);
                android.util.Log.d("WfVoiceCallTipMsg", "设置图标: 正常通话");
                break;
            case 1: // 已取消
                iv_logo_lelf.setImageResource(R.mipmap.tel_no_call_b);
                iv_logo_right.setImageResource(R.mipmap.tel_no_call_w);
                android.util.Log.d("WfVoiceCallTipMsg", "设置图标: 取消");
                break;
            case 2: // 未接听
            case 3: // 已拒绝
                iv_logo_lelf.setImageResource(R.mipmap.tel_no_call_b);
                iv_logo_right.setImageResource(R.mipmap.tel_no_call_w);
                android.util.Log.d("WfVoiceCallTipMsg", "设置图标: 超时/拒绝");
                break;
            default:
                iv_logo_lelf.setImageResource(R.mipmap.tel_call_g);
                iv_logo_right.setImageResource(R.mipmap.tel_call_w);
                android.util.Log.d("WfVoiceCallTipMsg", "设置图标: 默认");
                break;
        }

        // 设置显示文字
        String displayText;
        // TextUtils.isEmpty covers both null and the empty string that decode produces for a
        // missing content key, so either case falls through to digest.
        if (!TextUtils.isEmpty(callTipInfo.content)) {
            displayText = callTipInfo.content;
            android.util.Log.d("WfVoiceCallTipMsg", "使用callTipInfo.content: " + displayText);
        } else {
            // For status 0 with no text, digest returns the tag followed by its "ended" wording.
            displayText = content.digest(wildfireMessage);
            android.util.Log.d("WfVoiceCallTipMsg", "使用digest: " + displayText);
        }

        tv_title.setText(displayText);
        android.util.Log.d("WfVoiceCallTipMsg", "已设置文字: " + displayText);

        // 将新View添加到rl_main中
        rl_main.removeAllViews();
        // removeAllViews runs first so the bubble holds only this call view, even when the holder
        // is reused.
        rl_main.addView(voiceCallView);

        // Runs after the layout is built so these status markers are the last thing set on the
        // holder.
        showStatus(viewHolder);
        android.util.Log.d("WfVoiceCallTipMsg", "========== showMessage END ==========");
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder viewHolder) {
        // A missing message or status hides all three indicators, the same as the default case.
        if (wildfireMessage == null) {
            viewHolder.error.setVisibility(View.GONE);
            viewHolder.sending.setVisibility(View.GONE);
            viewHolder.tv_read.setVisibility(View.GONE);
            return;
        }

        MessageStatus status = wildfireMessage.status;
        if (status == null) {
            viewHolder.error.setVisibility(View.GONE);
            viewHolder.sending.setVisibility(View.GONE);
            viewHolder.tv_read.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            case Sent:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            // A failure also hides leftPanel, which no other case touches.
            case Send_Failure:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            // Read state hides the error and sending markers but leaves tv_read as it was.
            case Readed:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            default:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public String getSummary() {
        // Uses the content's status-based digest; without content it falls back to the plain call
        // tag.
        if (content != null) {
            return content.digest(wildfireMessage);
        }
        return "[语音通话]";
    }
}
