/*
 * Message content for system tips, registered under the tag "VC:SYS_TIP_MSG" and carrying an
 * ExtInfo with two strings, sys_tip and sys_msg_type. It travels two ways: as JSON bytes (encode
 * and the byte[] constructor) and as a Parcel (writeToParcel and the Parcel constructor). Each
 * pair must agree on field names and order. Both string getters turn null into an empty string, so
 * the JSON always holds both keys.
 */
package com.jaldaro.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.socks.library.KLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 系统消息 自定义
 */
@MessageTag(value = "VC:SYS_TIP_MSG", flag = 3)
public class CustomSystemBean extends MessageContent {
    private ExtInfo ext_info;


    @Override
    public byte[] encode() {
        JSONObject result = getExtInfo().toJson();
        if (null == result) {
            // toJson as shown always returns an object, so this only guards a null from a changed
            // toJson.
            result = new JSONObject();
        }
        KLog.d("CustomSystemBean = ","encode: "+result.toString());
        // Encodes with the platform default charset, the same one the byte[] constructor decodes
        // with.
        return result.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomSystemBean> CREATOR = new Creator<CustomSystemBean>() {
        @Override
        public CustomSystemBean createFromParcel(Parcel source) {
            return new CustomSystemBean(source);
        }

        @Override
        public CustomSystemBean[] newArray(int size) {
            return new CustomSystemBean[size];
        }
    };

    /**
     * On malformed JSON the error is only logged and ext_info stays null; CustomSystemMessage then
     * draws nothing for this message.
     */
    public CustomSystemBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data));
            KLog.d("CustomSystemBean = ",jsonObject.toString());
            setExtInfo(parseJsonToExtInfoBean(jsonObject));
        } catch (Exception e) {
            KLog.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    //系统消息解析
    private ExtInfo parseJsonToExtInfoBean(JSONObject jsonObject) {
        ExtInfo info = new ExtInfo();
        // optString yields an empty string for a missing key, so an absent type is read as "".
        info.setSys_tip(jsonObject.optString("sys_tip"));
        info.setSys_msg_type(jsonObject.optString("sys_msg_type"));
        KLog.d("parseJsonToExtInfoBean -->> " );
        return info;
    }

    public CustomSystemBean(Parcel in) {
        // Reads back the ExtInfo that writeToParcel stored, using ExtInfo's CREATOR.
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }


    public CustomSystemBean() {
    }


    /**
     * Payload of a system tip: sys_tip holds the text, which the display side parses as HTML, and
     * sys_msg_type selects the layout.
     */
    public static class ExtInfo implements Parcelable {


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is sys_tip then sys_msg_type; the ExtInfo(Parcel) constructor must read
            // in the same order.
            ParcelUtils.writeToParcel(dest, getSys_tip());
            ParcelUtils.writeToParcel(dest, getSys_msg_type());
        }

        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };


        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                // The getters replace null with "", so both keys are always written.
                result.put("sys_tip", getSys_tip());
                result.put("sys_msg_type", getSys_msg_type());
            }catch (Exception e){
                KLog.d("Exception = " + e.getMessage());
            }


            return result;
        }


        public ExtInfo() {
        }

        public ExtInfo(String sys_tip, String sys_msg_type) {
            this.sys_tip = sys_tip;
            this.sys_msg_type = sys_msg_type;
        }

        public ExtInfo(Parcel in) {
            setSys_tip(ParcelUtils.readFromParcel(in));
            setSys_msg_type(ParcelUtils.readFromParcel(in));
        }

        /**
         * sys_tip : content
         * sys_msg_type : 采用整数标志
         */

        private String sys_tip;
        private String sys_msg_type;

        public String getSys_tip() {
            // Never returns null, so callers can switch on or parse the value directly.
            return sys_tip == null?"" : sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        public String getSys_msg_type() {
            return sys_msg_type == null? "" :sys_msg_type;
        }

        public void setSys_msg_type(String sys_msg_type) {
            this.sys_msg_type = sys_msg_type;
        }
    }
}
