/*
 * Static facade over one shared Gson instance: each fromJson and toJson overload forwards to it.
 * The two formatJson methods re-render JSON text through Chuck's JsonConvertor. The Gson is built
 * lazily by the nested holder class the first time create() touches it. The formatting helpers
 * differ on failure: the String version returns its input unchanged, and the Object version
 * returns the exception message.
 */
package com.jaldaro.app.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * The JVM runs the holder's class initialisation once, on first access and thread-safely, so
     * create() needs no locking.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }


    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * json字符串美化，失败时原样返回
     */
    public static String formatJson(String json) {

        // Any parse or conversion error is swallowed and the caller gets back the string it passed
        // in.
        try {
            JsonParser parser = new JsonParser();//创建JSON解析器
            JsonElement jsonElement = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception e) {
        }
        return json;

    }

    /**
     * 对象 转化为格式化的json字符串，失败时返回异常信息
     */
    public static String formatJson(Object obj) {
        try {
            JsonParser parser = new JsonParser();//创建JSON解析器
            // The object is first serialized with the shared Gson, then parsed and re-rendered. A
            // failure at either step yields e.getMessage() instead of JSON.
            JsonElement jsonElement = parser.parse(Convert.toJson(obj));
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
