/*
 * Renders a Wildfire message whose content is a WfVideoCallTipMessageContent as a tappable
 * call-summary bubble in the chat list. The constructor captures the content and the send
 * direction once. showMessage then builds the bubble container and inflates the call-state layout.
 * It picks icon visibility and text colour from the direction, icon images from connectStatus, and
 * the text from the tip, and finally calls showStatus to set the error, sending and read
 * indicators from the Wildfire status. The bubble text and getSummary share the content's digest
 * as a fallback, so previews and bubbles agree when no explicit text is present.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;

/**
 * 视频通话小结消息类 继承自Message，实现各种渲染
 *
 * 消息类型type：1006
 */
public class WfVideoCallTipMessage extends Message {

    /**
     * Null when the wrapped message carries content of another type; showMessage then draws
     * nothing and getSummary returns the generic label.
     */
    private WfVideoCallTipMessageContent content;
    /**
     * True only for outgoing messages whose content matched; a non-matching content leaves it
     * false even for a sent message.
     */
    private boolean isSelf = false;
    /**
     * Source of status, server time and digest input; every status check below guards against it
     * being null.
     */
    private cn.wildfirechat.message.Message wildfireMessage;

    /**
     * Reads wfMessage.content directly, so a null wfMessage throws here instead of producing an
     * empty item.
     */
    public WfVideoCallTipMessage(cn.wildfirechat.message.Message wfMessage) {
        this.wildfireMessage = wfMessage;
        if (wfMessage.content instanceof WfVideoCallTipMessageContent) {
            this.content = (WfVideoCallTipMessageContent) wfMessage.content;
            this.isSelf = wfMessage.direction == MessageDirection.Send;
        }
    }

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }

    public WfVideoCallTipMessageContent getContent() {
        return content;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        // Failure is reported only for an explicit Send_Failure; a null message or a null status
        // counts as not failed.
        return wildfireMessage != null
                && wildfireMessage.status != null
                && wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // With no message there is no status to show, so all three indicators are hidden instead
        // of being left as previously set on this holder.
        if (wildfireMessage == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        MessageStatus status = wildfireMessage.status;
        if (status == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case Sent:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            // Readed hides only the error and sending indicators; tv_read keeps whatever
            // visibility it already had.
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case Send_Failure:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // Besides showing the error indicator, a failure also hides the holder's
                // leftPanel.
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            default:
                // Unknown 或其他状态，隐藏所有状态指示器
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        android.util.Log.d("WfVideoCallTipMsg", "========== showMessage START ==========");
        android.util.Log.d("WfVideoCallTipMsg", "isSelf: " + isSelf());
        android.util.Log.d("WfVideoCallTipMsg", "content: " + content);
        android.util.Log.d("WfVideoCallTipMsg", "content == null: " + (content == null));

        // Returns before touching the container when there is no CallTipInfo, for example when
        // decode found no ext_info key, so the holder is left as it was. Otherwise the bubble is
        // stamped with the server time, or with the current time if no message is attached.
        if (content == null || content.getCallTipInfo() == null) {
            android.util.Log.e("WfVideoCallTipMsg", "content 或 callTipInfo 为空,提前返回!");
            return;
        }

        // 1. 先创建RelativeLayout容器（用于包裹或显示气泡）
        RelativeLayout rl = setupWildfireMessageUI(holder, wildfireMessage, isSelf(),
                wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(),
                false, 0);

        // 2. 设置点击事件（点击发起视频通话）
        rl.setOnClickListener(view -> {
            // The call starts only when ClickUtils.isFastClick() returns true and the hosting
            // context is a ChatActivity; with any other context the tap does nothing.
            if (!com.jaldaro.app.utils.ClickUtils.isFastClick()) return;
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).startVideoChat(false);
            }
        });

        // 3. 填充布局文件
        View view = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.item_video_state, null);
        // The layout is inflated from the application context with no parent; both icons are
        // looked up so the direction check below can show exactly one of them.
        ImageView iv_video_gray = view.findViewById(R.id.iv_logo_lelf);
        ImageView iv_video_white = view.findViewById(R.id.iv_logo_right);
        TextView tv_title = view.findViewById(R.id.tv_title);

        android.util.Log.d("WfVideoCallTipMsg", "View inflated, iv_logo_lelf: " + iv_video_gray + ", tv_title: " + tv_title);

        // 4. 判断是否自己发送的消息，设置图标和文字颜色
        android.util.Log.d("WfVideoCallTipMsg", "准备设置图标可见性, isSelf() = " + isSelf());
        android.util.Log.d("WfVideoCallTipMsg", "设置前: iv_logo_lelf.visibility = " + iv_video_gray.getVisibility() + ", iv_logo_right.visibility = " + iv_video_white.getVisibility());

        // Direction decides only which icon is visible and the text colour; the status switch
        // below sets images on both icons, so either icon is ready whichever one is shown.
        if (isSelf()) {
            // 自己发送的：左边隐藏，右边显示白色图标，文字白色
            iv_video_gray.setVisibility(View.GONE);
            iv_video_white.setVisibility(View.VISIBLE);
            tv_title.setTextColor(Color.parseColor("#ffffff"));
            android.util.Log.d("WfVideoCallTipMsg", "设置为自己发送: 左图标GONE, 右图标VISIBLE, 文字白色");
        } else {
            // 对方发送的：左边显示灰色图标，右边隐藏，文字黑色
            iv_video_gray.setVisibility(View.VISIBLE);
            iv_video_white.setVisibility(View.GONE);
            tv_title.setTextColor(Color.parseColor("#222222"));
            android.util.Log.d("WfVideoCallTipMsg", "设置为对方发送: 左图标VISIBLE, 右图标GONE, 文字黑色");
        }

        android.util.Log.d("WfVideoCallTipMsg", "设置后: iv_logo_lelf.visibility = " + iv_video_gray.getVisibility() + ", iv_logo_right.visibility = " + iv_video_white.getVisibility());
        android.util.Log.d("WfVideoCallTipMsg", "tv_title文字颜色 = " + tv_title.getCurrentTextColor());

        // 5. 设置视频通话状态图标（使用灰色/白色图标）
        WfVideoCallTipMessageContent.CallTipInfo callTipInfo = content.getCallTipInfo();

        android.util.Log.d("WfVideoCallTipMsg", "callTipInfo.connectStatus: " + callTipInfo.connectStatus);
        android.util.Log.d("WfVideoCallTipMsg", "callTipInfo.content: " + callTipInfo.content);

        // Example: connectStatus 2 gives the slashed icons, while 0 and any value outside 0 to 3
        // use the plain video icons.
        switch (callTipInfo.connectStatus) {
            case 0: // 接通时长
                // 使用灰色图标
                iv_video_gray.setImageResource(R.mipmap.im_video_gray);
                iv_video_white.setImageResource(R.mipmap.im_video);
                android.util.Log.d("WfVideoCallTipMsg", "设置图标: 正常通话");
                break;
            case 1: // 取消
            case 2: // 未接听
            case 3: // 拒绝
                // 使用带斜杠的图标
                iv_video_gray.setImageResource(R.mipmap.im_video_gray_no);
                iv_video_white.setImageResource(R.mipmap.im_video_white_no);
                android.util.Log.d("WfVideoCallTipMsg", "设置图标: 取消/超时/拒绝");
                break;
            default:
                iv_video_gray.setImageResource(R.mipmap.im_video_gray);
                iv_video_white.setImageResource(R.mipmap.im_video);
                android.util.Log.d("WfVideoCallTipMsg", "设置图标: 默认");
                break;
        }

        // 6. 设置提示文字（优先使用 callTipInfo.content）
        String displayText;
        // TextUtils.isEmpty treats null and empty alike, so an empty content falls through to
        // digest, which gives the ended label for connectStatus 0 and fixed labels for 1 to 3.
        if (!android.text.TextUtils.isEmpty(callTipInfo.content)) {
            // 有具体内容，直接使用
            displayText = callTipInfo.content;
            android.util.Log.d("WfVideoCallTipMsg", "使用callTipInfo.content: " + displayText);
        } else {
            // 如果没有content，使用默认文字
            displayText = content.digest(wildfireMessage);
            android.util.Log.d("WfVideoCallTipMsg", "使用digest: " + displayText);
        }
        tv_title.setText(displayText);
        android.util.Log.d("WfVideoCallTipMsg", "已设置文字: " + displayText);

        // 7. 将通话状态视图添加到RelativeLayout中
        rl.removeAllViews();
        // The container is cleared first so it holds only this call-state view; the indicators are
        // then set from the message status.
        rl.addView(view);

        // 8. 显示消息状态（发送中/已发送/发送失败等）
        showStatus(holder);

        android.util.Log.d("WfVideoCallTipMsg", "========== showMessage END ==========");
    }

    @Override
    public String getSummary() {
        if (content != null) {
            // The same digest as the bubble fallback, so for connectStatus 0 the preview shows the
            // custom content text after the label.
            return content.digest(wildfireMessage);
        }
        // Reached only when the constructor saw content of another type.
        return "[视频通话]";
    }

    /**
     * Has no body; this wrapper itself stores nothing.
     */
    @Override
    public void save() {
    }
}
