/*
 * Command content as UTF-8 JSON name and data; unreadable bytes leave both null.
 */
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Stand-in for the RongCloud IMLib SDK (not served): a command, not stored, JSON {name, data}. */
@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    public CommandMessage(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
            name = json.optString("name");
            data = json.has("data") ? json.optString("data") : null;
        } catch (Exception e) {
            data = null;
        }
    }

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", name);
            json.putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
