package cn.wildfirechat.message;

import android.graphics.Bitmap;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/** Stand-in for the Wildfire IM client SDK (not served): an image; the size travels in payload.content as "width,height". */
@ContentTag(type = 3, flag = PersistFlag.Persist_And_Count)
public class ImageMessageContent extends MediaMessageContent {
    private double imageWidth;
    private double imageHeight;
    private Bitmap thumbnail;

    public double getImageWidth() {
        return imageWidth;
    }

    public double getImageHeight() {
        return imageHeight;
    }

    /**
     * Always null in this stub, since nothing sets the thumbnail; the Wildfire SDK decodes one
     * from the message payload.
     */
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[图片]";
        payload.content = imageWidth + "," + imageHeight;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        if (payload.content != null && payload.content.contains(",")) {
            String[] size = payload.content.split(",");
            imageWidth = Double.parseDouble(size[0]);
            imageHeight = Double.parseDouble(size[1]);
        }
    }

    @Override
    public String digest(Message message) {
        return "[图片]";
    }
}
