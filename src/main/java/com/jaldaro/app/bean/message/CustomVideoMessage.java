/*
 * Chat bubble for a short-video message. The constructor keeps the message and its video content.
 * showMessage inflates a thumbnail view with a duration label and opens the video player on tap.
 * save does nothing.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.VideoPlayActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;

import java.io.File;

/**
 * 融云小视频消息
 */
public class CustomVideoMessage extends Message {
    private CustomVideoMessageContent mMyCustomBean;

    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast requires the message content to be a CustomVideoMessageContent; any other type
        // throws ClassCastException.
        mMyCustomBean = (CustomVideoMessageContent) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        CustomVideoMessageContent.ExtInfoBean info = mMyCustomBean.getExt_info();
        // Without ext_info nothing is added to the bubble and showStatus is skipped.
        if (info == null) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_video_layout, null);
        ImageView ivVideo = v.findViewById(R.id.iv_img);
        TextView tvTime = v.findViewById(R.id.tv_video_dur_time);
        // A duration of 15 shows as 15″, while zero or a negative value leaves the label empty.
        tvTime.setText(info.getDuration() > 0 ? info.getDuration() + "″" : "");
        String local = info.getLocalityVideo();
        // A non-empty local path whose file exists takes priority; otherwise the remote video URL
        // is used.
        final String url = !TextUtils.isEmpty(local) && new File(local).exists() ? local : info.getVideo();
        if (!TextUtils.isEmpty(info.getThumbnail())) {
            ImageLoadeUtils.loadImage(context, info.getThumbnail(), ivVideo);
        }
        v.setOnClickListener(view -> {
            // The tap does nothing when neither source gave a URL.
            if (!TextUtils.isEmpty(url)) {
                VideoPlayActivity.toVideoActivity(context, url);
            }
        });
        getBubbleView(viewHolder, 2).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[小视频]";
    }
}
