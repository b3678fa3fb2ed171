/*
 * Base for custom message contents whose payload goes through ContentJson. A subclass's byte[]
 * constructor calls decode, encode writes the payload back using the msgType() hook, and parceling
 * writes the same encoded bytes.
 */
package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 融云自定义消息内容共用部分：ext_info 与编码时的 msg_type
 */
public abstract class ExtInfoContent<E> extends MessageContent {
    /**
     * Stays null until decode finds an ext_info object or the setter runs; while null, encode
     * leaves the key out.
     */
    private E ext_info;

    /**
     * 解出 user 与 ext_info，返回整个 json 供子类读 msg_type
     */
    JSONObject decode(byte[] data, Class<E> type) {
        JSONObject json = ContentJson.decode(this, data);
        ext_info = ContentJson.ext(json, type);
        return json;
    }

    /**
     * 编码时写入的 msg_type，没有时为 null
     */
    Object msgType() {
        return null;
    }

    @Override
    public byte[] encode() {
        return ContentJson.encode(this, msgType(), ext_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public E getExt_info() {
        return ext_info;
    }

    public void setExt_info(E ext_info) {
        this.ext_info = ext_info;
    }
}
