/*
 * Rebuilds the response envelope from a streaming reader. ret, result and res_info are copied, and
 * the string data field is decrypted with AESEncrypt and parsed again. The rebuilt JSON then goes
 * to Gson with the full elementType, and unknown keys are skipped. Any exception is logged and
 * turned into null, which JsonCallback reports as a data error.
 */
package com.jaldaro.app.callback;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert {

    /**
     * 读取响应，解密 data 字段后按 elementType 解析
     */
    public static LzyResponse normalDecrypt(JsonReader reader, Type elementType, Type childTypeArgument) {
        try {
            JSONObject json = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                if (nextName.equals("ret")) {
                    json.put("ret", reader.nextInt());
                } else if (nextName.equals("result")) {
                    json.put("result", reader.nextInt());
                } else if (nextName.equals("res_info")) {
                    json.put("res_info", reader.nextString());
                } else if (nextName.equals("data")) {
                    // A JSON null leaves the data key absent, so data ends up null. A non-string
                    // value such as an object makes nextString throw, and the whole call returns
                    // null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        String data = reader.nextString();
                        if (!TextUtils.isEmpty(data)) {
                            data = AESEncrypt.decrypt(data);
                            if (!TextUtils.isEmpty(data)) {
                                // Arrays are kept only when T's data type is a List. For
                                // LzyResponse<Foo>, an array payload is dropped and data stays
                                // null.
                                if (data.startsWith("[")) {
                                    if (childTypeArgument == List.class) {
                                        json.put("data", new JSONArray(data));
                                    }
                                } else if (data.startsWith("{")) {
                                    json.put("data", new JSONObject(data));
                                } else {
                                    // Any other decrypted text is stored as a plain string, for
                                    // example for LzyResponse<String>.
                                    json.put("data", data);
                                }
                            }
                        }
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            reader.close();
            // A missing ret or result defaults to 0 in the object Gson builds.
            return Convert.fromJson(json.toString(), elementType);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(" normalDecrypt JSONException = " + e.toString());
            return null;
        }
    }


}
