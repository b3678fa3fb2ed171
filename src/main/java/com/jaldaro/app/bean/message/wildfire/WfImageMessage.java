/*
 * Adapts a Wildfire chat message that carries ImageMessageContent into the app's Message type, so
 * that ChatAdapter can draw it as an image bubble. The constructor captures the image content and
 * the send direction once. showMessage then builds the bubble through setupWildfireMessageUI,
 * sizes an ImageView from the image's stored dimensions, loads the remote or local source,
 * attaches a tap-to-enlarge listener and ends with showStatus. showStatus and isSendFail read the
 * live status of the wrapped message, so they reflect status changes made after construction. If
 * the content is not an image, the object reports isSelf as false and showMessage draws nothing.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Utils;
import com.socks.library.KLog;

/**
 * 野火IM图片消息
 */
public class WfImageMessage extends Message {
    /**
     * Tag shared by every log line in showMessage, so image logs can be filtered together.
     */
    private static final String TAG_IMAGE = "[WildFire-IMG-DEBUG]";
    private cn.wildfirechat.message.Message wildfireMessage;
    private boolean isSelf = false;
    private ImageMessageContent imageContent;

    public WfImageMessage(cn.wildfirechat.message.Message wildfireMessage) {
        this.wildfireMessage = wildfireMessage;
        // When the content is not an ImageMessageContent, imageContent stays null and isSelf stays
        // false.
        if (wildfireMessage.content instanceof ImageMessageContent) {
            this.imageContent = (ImageMessageContent) wildfireMessage.content;
            // Direction Send marks a message sent by the local user; any other direction counts as
            // received.
            this.isSelf = wildfireMessage.direction == MessageDirection.Send;
        }
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        if (wildfireMessage == null) return;

        MessageStatus status = wildfireMessage.status;
        // A null status hides all three indicators before the switch, because switching on a null
        // enum would throw NullPointerException.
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
            // Only error and sending are set here; tv_read keeps whatever visibility it already
            // had.
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            // Failure shows the error marker and also hides leftPanel.
            case Send_Failure:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            default:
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
        // 检查消息发送状态，如果是发送失败则返回true
        return wildfireMessage != null && wildfireMessage.status != null && 
               wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        KLog.d(TAG_IMAGE, "【showMessage】入口 | isSelf=" + isSelf + " | contentType=" + (imageContent != null ? imageContent.getClass().getSimpleName() : "null"));
        
        // The content was not an image (see constructor), so this returns before touching the
        // holder.
        if (imageContent == null) {
            KLog.e(TAG_IMAGE, "【showMessage】❌ 图片消息内容为空 | imageContent=null");
            return;
        }

        KLog.d(TAG_IMAGE, "【showMessage】图片信息 | width=" + imageContent.getImageWidth() + " | height=" + imageContent.getImageHeight() 
            + " | remoteUrl=" + imageContent.remoteUrl + " | localPath=" + imageContent.localPath);

        // The current clock is used only when the wrapped message is null; the last two arguments
        // are passed as given. The returned panel is the container the image view is placed into.
        RelativeLayout leftPanel_b = setupWildfireMessageUI(holder, wildfireMessage, isSelf(), 
            wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), false, 2);
        // Inflated without a parent; the view is attached later by addView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_img, null);
        ImageView iv_img = (ImageView) contentView.findViewById(R.id.iv_img);

        // 设置图片尺寸
        float screenDensity = context.getResources().getDisplayMetrics().density;
        // The bounds are dp converted to pixels: at density 2.0 the long side is kept between 120
        // and 400 px.
        float minSize = 60 * screenDensity;
        float maxSize = 200 * screenDensity;
        int width = (int) imageContent.getImageWidth();
        int height = (int) imageContent.getImageHeight();

        KLog.d(TAG_IMAGE, "【showMessage】原始尺寸 | width=" + width + " | height=" + height 
            + " | density=" + screenDensity + " | 最大显示宽=" + maxSize + " | 最大显示高=" + maxSize);

        // 计算显示尺寸：长边限制在 minSize 与 maxSize 之间，短边按比例缩放
        float displayWidth;
        float displayHeight;
        // Landscape images (width > height) clamp the width, and all others, squares included,
        // clamp the height. Example at density 2: 1000x500 gives tmp = 400/1000*500 = 200, so
        // 400x200; 1000x100 gives tmp 40, which is raised to the 120 floor, so 400x120.
        if (width > height) {
            if (width > maxSize) {
                float tmp = maxSize / width * height;
                displayWidth = maxSize;
                displayHeight = minSize;
                if (tmp > minSize) {
                    displayHeight = tmp;
                }
            } else if (width < minSize) {
                float tmp = minSize / width * height;
                displayWidth = minSize;
                displayHeight = maxSize;
                if (tmp < maxSize) {
                    displayHeight = tmp;
                }
            } else {
                displayWidth = width;
                displayHeight = width / ((float) width / height);
            }
        } else {
            // Mirrors the landscape case with height as the long side: 500x1000 at density 2
            // becomes 200x400.
            if (height > maxSize) {
                float tmp = maxSize / height * width;
                displayHeight = maxSize;
                displayWidth = minSize;
                if (tmp > minSize) {
                    displayWidth = tmp;
                }
            } else if (height < minSize) {
                float tmp = minSize / height * width;
                displayHeight = minSize;
                displayWidth = maxSize;
                if (tmp < maxSize) {
                    displayWidth = tmp;
                }
            } else {
                displayWidth = height / ((float) height / width);
                displayHeight = height;
            }
        }

        KLog.d(TAG_IMAGE, "【showMessage】计算后显示尺寸 | width=" + displayWidth + " | height=" + displayHeight);

        // Writes into the layout params that iv_img got from the inflated layout; the (int) cast
        // drops fractions, so 200.7 becomes 200.
        iv_img.getLayoutParams().width = (int) displayWidth;
        iv_img.getLayoutParams().height = (int) displayHeight;

        // 加载图片
        String url = !TextUtils.isEmpty(imageContent.remoteUrl) ? imageContent.remoteUrl : imageContent.localPath;
        KLog.d(TAG_IMAGE, "【showMessage】加载图片 | url=" + url + " | 使用远程=" + !TextUtils.isEmpty(imageContent.remoteUrl));
        // A non-empty remote URL always wins; the local path is used only when remoteUrl is null
        // or empty.
        ImageLoadeUtils.loadImage(context, url, iv_img);

        // 图片点击监听
        contentView.setOnClickListener(v -> {
            // Re-read at tap time from the same content object, so a remoteUrl filled in after
            // this bind is used. An empty result makes the tap do nothing.
            String url2 = !TextUtils.isEmpty(imageContent.remoteUrl) ? imageContent.remoteUrl : imageContent.localPath;
            if (!TextUtils.isEmpty(url2)) {
                KLog.d(TAG_IMAGE, "【showMessage】点击查看大图 | url=" + url2);
                Utils.lookImage_havedown(context, url2);
            }
        });

        // Clears views left in the panel by an earlier bind of this holder, so only this image is
        // shown.
        leftPanel_b.removeAllViews();
        leftPanel_b.addView(contentView);
        // Status indicators are applied last, after setupWildfireMessageUI has prepared the
        // holder.
        showStatus(holder);
        KLog.d(TAG_IMAGE, "【showMessage】✓ 野火IM图片消息显示成功");
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        // A fixed label, whatever the image content.
        return "[图片]";
    }
}
