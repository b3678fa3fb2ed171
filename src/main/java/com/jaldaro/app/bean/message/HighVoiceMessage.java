/*
 * Chat bubble for the SDK's HQ voice message. The constructor keeps the message and its
 * HQVoiceMessage content. showMessage inflates a voice row with the duration and a voice icon on
 * the sender's side, and a tap plays the clip through AudioUtil. save does nothing.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.AudioUtil;

import io.rong.message.HQVoiceMessage;

/**
 * 融云语音消息
 */
public class HighVoiceMessage extends Message {
    private HQVoiceMessage mVoice;

    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mVoice = (HQVoiceMessage) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_voice, null);
        // The layout has a left and a right copy of the time and icon. One's own messages use the
        // right copy, and the unused side's copies are hidden.
        TextView tvTime = v.findViewById(isSelf() ? R.id.right_tv_time : R.id.tv_time);
        ImageView ivVoice = v.findViewById(isSelf() ? R.id.right_start_voice : R.id.start_voice);
        v.findViewById(isSelf() ? R.id.tv_time : R.id.right_tv_time).setVisibility(View.GONE);
        v.findViewById(isSelf() ? R.id.start_voice : R.id.right_start_voice).setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        ivVoice.setVisibility(View.VISIBLE);
        // A duration of 7 seconds shows as 7″.
        tvTime.setText(mVoice.getDuration() + "″");
        ivVoice.setImageResource(isSelf() ? R.drawable.chat_start_right_voice_three : R.drawable.chat_start_left_voice_three);
        v.setOnClickListener(view -> {
            // The local file is preferred over the media URL; with neither, the tap does nothing.
            if (mVoice.getLocalPath() != null) {
                AudioUtil.getInstance().playLocal(MyApplication.getInstance(), mVoice.getLocalPath().getPath());
            } else if (mVoice.getMediaUrl() != null) {
                AudioUtil.getInstance().playVoice(MyApplication.getInstance(), mVoice.getMediaUrl().toString());
            }
        });
        getBubbleView(viewHolder, 0).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
