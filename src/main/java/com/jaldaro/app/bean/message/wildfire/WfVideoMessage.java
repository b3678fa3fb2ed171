/*
 * Renders a Wildfire video message as a thumbnail bubble with an optional duration label, opening
 * VideoPlayActivity on tap. The constructor captures the VideoMessageContent and the send
 * direction. showMessage builds the container and sizes the thumbnail view from the bitmap's
 * aspect ratio within density-scaled bounds. It fills in the duration and image, swaps the view
 * into the container, attaches the click handler, and ends with showStatus, which maps the
 * Wildfire status to the error, sending and read indicators. getSummary returns a fixed label
 * whatever the content.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.main.VideoPlayActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.TimeUtil;
import com.socks.library.KLog;

/**
 * 野火IM视频消息类 继承自Message，实现各种渲染
 */
public class WfVideoMessage extends Message {

    /**
     * Null when the wrapped content is not a VideoMessageContent; showMessage then logs and
     * returns.
     */
    private VideoMessageContent videoContent;

    /**
     * Set only together with videoContent, so content of another type counts as received.
     */
    private boolean isSelf = false;

    private cn.wildfirechat.message.Message wildfireMessage;


    public WfVideoMessage(cn.wildfirechat.message.Message wfMessage) {
        this.wildfireMessage = wfMessage;
        if (wfMessage.content instanceof VideoMessageContent) {
            videoContent = (VideoMessageContent) wfMessage.content;
            this.isSelf = wfMessage.direction == MessageDirection.Send;
        }
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // Unlike the null-status branch, a missing message leaves every indicator as it was on
        // this holder.
        if (wildfireMessage == null) {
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
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case Send_Failure:
                // Besides showing the error indicator, a failure also hides the holder's
                // leftPanel.
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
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

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }


    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        return wildfireMessage != null &&
               wildfireMessage.status != null &&
               wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {

        // Nothing is added to the holder on this path.
        if (videoContent == null) {
            KLog.e("Message", "视频消息内容为空");
            return;
        }

        // 1. 先创建RelativeLayout容器（用于包裹或显示气泡）
        cn.wildfirechat.message.Message message1 = wildfireMessage;
        boolean isSelf1 = isSelf();
        long time = wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis();
        // The bubble time falls back to the current time when no message is attached.
        RelativeLayout rl = setupWildfireMessageUI(holder, message1, isSelf1, time, false, 2);


        View view = LayoutInflater.from(context).inflate(R.layout.item_message_video_layout, null);
        ImageView iv_video = view.findViewById(R.id.iv_img);
        TextView tv_time = view.findViewById(R.id.tv_video_dur_time);

        // 计算显示尺寸
        float density = context.getResources().getDisplayMetrics().density;
        // Both limits are in pixels; the branches below clamp the thumbnail's longer side into the
        // range from maxWidth to maxHeight and scale the shorter side to match, within limits.
        float maxWidth = 60 * density;      // 60dp
        float maxHeight = 200 * density;    // 200dp

        Bitmap thumbnail = videoContent.getThumbnail();

        // Without a bitmap, the square 200 by 200 default goes through the portrait branch; at
        // density 2 that lies inside 120 to 400, so the view becomes 200 by 200 px.
        int oWidth = 200;
        int oHeight = 200;

        if (thumbnail != null) {
            oWidth = thumbnail.getWidth();
            oHeight = thumbnail.getHeight();
        }

        // 计算适合的显示尺寸
        float displayWidth;
        float displayHeight;
        // Example at density 2 (maxWidth 120, maxHeight 400): an 800 by 450 thumbnail takes the
        // first branch, where scaled = 400 / 800 * 450 = 225, giving 400 by 225; a 100 by 50
        // thumbnail takes the second, where scaled = 120 / 100 * 50 = 60, giving 120 by 60.
        if (oWidth > oHeight) {
            if (oWidth > maxHeight) {
                float scaled = maxHeight / oWidth * oHeight;
                displayWidth = maxHeight;
                displayHeight = scaled > maxWidth ? scaled : maxWidth;
            } else if (oWidth < maxWidth) {
                float scaled = maxWidth / oWidth * oHeight;
                displayWidth = maxWidth;
                displayHeight = scaled < maxHeight ? scaled : maxHeight;
            } else {
                // Middle sizes keep their width; for example, 300 by 80 has ratio 3.75, capped to
                // 3, so the height becomes 100 instead of 80.
                float ratio = (float) oWidth / oHeight;
                // In the middle branch, the aspect ratio is capped at 3.
                if (ratio > 3.0f) {
                    ratio = 3.0f;
                }
                displayWidth = oWidth;
                displayHeight = oWidth / ratio;
            }
        } else {
            // Square thumbnails land here too, because oWidth > oHeight is false; for example, 450
            // by 800 at density 2 gives scaled = 400 / 800 * 450 = 225 and a 225 by 400 view.
            if (oHeight > maxHeight) {
                float scaled = maxHeight / oHeight * oWidth;
                displayWidth = scaled > maxWidth ? scaled : maxWidth;
                displayHeight = maxHeight;
            } else if (oHeight < maxWidth) {
                float scaled = maxWidth / oHeight * oWidth;
                displayWidth = scaled < maxHeight ? scaled : maxHeight;
                displayHeight = maxWidth;
            } else {
                float ratio = (float) oHeight / oWidth;
                if (ratio > 3.0f) {
                    ratio = 3.0f;
                }
                displayWidth = oHeight / ratio;
                displayHeight = oHeight;
            }
        }


        // 设置图片尺寸
        ViewGroup.LayoutParams layoutParams = iv_video.getLayoutParams();
        // Float sizes are truncated to whole pixels.
        layoutParams.width = (int) displayWidth;
        layoutParams.height = (int) displayHeight;
        iv_video.setLayoutParams(layoutParams);

        // 显示视频时长
        long duration = videoContent.getDuration();
        // The duration is divided by 1000 and passed on as whole seconds, so it is taken as
        // milliseconds; zero or a negative value hides the label.
        if (duration > 0) {
            tv_time.setText(TimeUtil.getTime((int)(duration/1000)));
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_time.setVisibility(View.GONE);
        }

        // 加载视频缩略图
        if (thumbnail != null) {
            // 如果有Bitmap缩略图，直接使用
            iv_video.setImageBitmap(thumbnail);
        } else {
            // 否则通过URL加载
            String thumbnailUrl = videoContent.remoteUrl;
            // The fallback loads remoteUrl, the same URL the tap handler plays first; with no URL
            // the image view is left as inflated.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                ImageLoadeUtils.loadImage(context, thumbnailUrl, iv_video);
            }
        }

        // 将视频显示视图添加到RelativeLayout中
        rl.removeAllViews();
        // The container is cleared first so only this video view remains.
        rl.addView(view);

        // 设置点击事件
        view.setOnClickListener(v -> {
            // Playback prefers remoteUrl and falls back to localPath; with neither, the tap does
            // nothing.
            String videoUrl = videoContent.remoteUrl;
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = videoContent.localPath;
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                KLog.d("Message", "播放视频URL: " + videoUrl);
                VideoPlayActivity.toVideoActivity(context, videoUrl);
            }
        });

        // 显示消息状态
        showStatus(holder);

        KLog.d("Message", "野火IM视频消息显示成功");
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        // A fixed label, whatever the content or direction.
        return "[小视频]";
    }
}
