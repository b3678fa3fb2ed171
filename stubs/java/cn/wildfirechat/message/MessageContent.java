package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

/** Stand-in for the Wildfire IM client SDK (not served): base of every content. encode() starts a payload with the
 * ContentTag type; subclasses fill it and read it back in decode(). */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
    }

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        ContentTag tag = getClass().getAnnotation(ContentTag.class);
        if (tag != null) {
            payload.type = tag.type();
        }
        return payload;
    }

    public void decode(MessagePayload payload) {
    }

    public abstract String digest(Message message);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
