/*
 * Logs each OkHttp call that passes through this interceptor. intercept builds the request lines
 * with getRequestLog, sends a rebuilt copy of the request down the chain, adds the response lines
 * from getResponseLog, and hands the whole list to HttpPrintUtils on a new thread. Request bodies
 * are shown as indented JSON where possible, with multipart and form bodies gathered into a map
 * first. Response bodies are buffered and read from a clone so the caller can still consume them,
 * and a response with a data field may also get a decrypted copy logged. isPlaintext and
 * bodyEncoded decide whether a body is shown at all, and printLog only gates output, since the
 * lines are always built.
 */
package com.jaldaro.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jaldaro.app.callback.AESEncrypt;
import com.socks.library.KLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截并打印请求数据
 */
public class HttpLogInterceptor implements Interceptor {

    public static final String TAG = "HttpLogInterceptor -->> ";
    /**
     * When false, the hashcode line and both printing threads stay silent, but getRequestLog and
     * getResponseLog still run and still read the bodies.
     */
    private boolean printLog;

    /**
     * Defaults to printing enabled.
     */
    public HttpLogInterceptor() {
        this(true);
    }

    public HttpLogInterceptor(boolean printLog){
        this.printLog = printLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request's hash code tags this call in the debug log.
        int hashCode = request.hashCode();
        if(printLog)
            Log.d(TAG,"hashcode:" + hashCode);
        // The original request is only read for logging; the request rebuilt through two builder
        // round trips is what proceeds down the chain and is named in the failure log.
        Request copyRequest = request.newBuilder().build().newBuilder().build(); // 复制的request请求
        // Request lines come first and response lines follow; the list is complete before any
        // printing thread starts, so the thread only reads it.
        ArrayList<String> logArrays = new ArrayList<>(); // 存放要打印的输出
        Response response = null;

        try{
            // Request logging runs before proceed, so a JSONException here leaves response null
            // and is handled in the JSONException branch below.
            logArrays.addAll(getRequestLog(request));
            response = chain.proceed(copyRequest); // 拦截相应
            logArrays.addAll(getResponseLog(response));
            // Print Log
            Thread thread = new Thread(){
                @Override
                public void run() {
                    // 非主线程打印请求返回信息
                    if(printLog)
                        HttpPrintUtils.getInstance().printLog(logArrays, true);
                }
            };
            // Formatting and printing run on a separate thread, off the calling thread; this path
            // passes true to printLog and the failure path passes false.
            thread.start();

        }catch (JSONException e){
            // A JSONException from malformed body text is not treated as a failure. If it came
            // from the request side, the call has not been made yet and is made here; if it came
            // from the response side, the response already received is returned. In both cases
            // nothing is printed.
            if(response == null)
                response = chain.proceed(copyRequest);
            e.printStackTrace();
        }catch (Exception e){
            // Any other exception, whether from logging or from proceed itself, is recorded with
            // the decoded URL and message, printed, and rethrown so the caller still sees the
            // failure.
            logArrays.add("<-- response url:" + URLDecoder.decode(copyRequest.url().toString(), "UTF-8"));
            logArrays.add("<-- response failed " + e.getLocalizedMessage());
            logArrays.add("<--                 " + e.toString());
            Thread thread = new Thread(){
                @Override
                public void run() {
                    // 非主线程打印请求返回信息
                    if(printLog)
                        HttpPrintUtils.getInstance().printLog(logArrays, false);
                }
            };
            thread.start();
            throw e;
        }
        return response;
    }

    /**
     * 对请求的log进行拼接
     * @param request 请求拦截中的变量
     * @return
     * @throws IOException
     * @throws JSONException
     */
    private ArrayList<String> getRequestLog(Request request) throws IOException, JSONException{
        RequestBody requestBody = request.body(); // 请求数据的body
        ArrayList<String> logs = new ArrayList<>();
        // URLs are percent-decoded for readability, so %20 shows as a space; contentLength is -1
        // when the body's length is unknown.
        String url = "--> "+request.method() + " " + URLDecoder.decode(request.url().toString(),"UTF-8") + " ";
        /** 第一行 **/
        if(requestBody != null)
            url += " (" + requestBody.contentLength() + "-byte body)";
        logs.add(url);
        /** 打印请求头部 **/
        Headers headers = request.headers();
        logs.add("    -----------------------------------------     REQUEST HEADER   ----------------------------------------   ");
        // Only headers already set on this request object are listed; headers added further down
        // the chain do not appear.
        for(int i = 0,count = headers.size(); i < count; i++){
            logs.add(headers.name(i) + ": " + headers.value(i));
        }
        /** 打印请求内容 **/
        if(requestBody == null){
            logs.add("--> END "+request.method());
        }
        else if(bodyEncoded(request.headers())){
            logs.add("--> END "+request.method()+" (encoded body omitted)");
        }else{
            // 请求中请求数据的文字编码
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if(contentType != null){
                // Falls back to UTF-8 when the media type names no charset.
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            JSONObject postRequestBodyJson = null;
            // POST上传中，multipart/form-data中包含不仅有文字，还有图片
            Map<String, Object> treeMap = new HashMap<>();
            // Parts are collected into a HashMap, so the logged key order is not the send order
            // and parts sharing a key keep only the last value.
            if(requestBody instanceof MultipartBody){
                logs.add("--------------------------------------------------     BODY     --------------------------------------------------");
                MultipartBody multipartBody = (MultipartBody) requestBody;
                List<MultipartBody.Part> parts = multipartBody.parts();
                for(MultipartBody.Part part:parts){
                    Buffer buffer = new Buffer();
                    part.body().writeTo(buffer);
                    // A percent sign not followed by two hex digits would make URLDecoder throw,
                    // so it is escaped first: 100% becomes 100%25 and decodes back to 100%. Binary
                    // parts such as images are read as text here too.
                    String partString = buffer.readString(charset).replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    // The value of the part's first header becomes its map key.
                    String header = part.headers().get(part.headers().name(0)); // 第一个头部的值作为key
                    treeMap.put(header, URLDecoder.decode(partString, "UTF-8"));
                }
                postRequestBodyJson = new JSONObject(treeMap);
                logs.add(postRequestBodyJson.toString(4));
            }
            else if (requestBody instanceof FormBody) {
                logs.add("--------------------------------------------------  REQUEST BODY   [FormBody]   --------------------------------------------------");
                FormBody formBody = (FormBody) requestBody;
                // Names and values are read through FormBody's name and value accessors; a
                // repeated name keeps its last value in the map.
                for (int i = 0; i < formBody.size(); i++) {
                    treeMap.put(formBody.name(i),formBody.value(i));
                }
                postRequestBodyJson = new JSONObject(treeMap);
                logs.add(postRequestBodyJson.toString(4));
            }
            else{
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logs.add("--------------------------------------------------  REQUEST BODY   --------------------------------------------------");
                String body = buffer.readString(charset);
                try {
                    // Decoding throws on malformed percent sequences, in which case the raw text
                    // is kept.
                    body = URLDecoder.decode(body, "UTF-8");
                } catch (Exception e) {
                    // 无法解码时保留原始内容
                }
                // Only a first character of [ or { selects JSON formatting, with no trimming, so
                // leading whitespace falls through to raw text; malformed JSON after that
                // character throws a JSONException up to intercept.
                if (body.indexOf("[")==0) {
                    logs.add(new JSONArray(body).toString(4));
                }else if (body.indexOf("{")==0) {
                    postRequestBodyJson = new JSONObject(body);
                    logs.add(postRequestBodyJson.toString(4));
                }else {
                    logs.add(body);
                }
            }
            logs.add("--> END " + request.method() + " " + contentType + " ( " + requestBody.contentLength() + "-byte body )");

        }
        return logs;
    }

    /**
     * 对返回的log进行拼接
     * @param response 返回拦截中的变量
     * @return
     * @throws IOException
     * @throws JSONException
     */
    private ArrayList<String> getResponseLog(Response response) throws IOException, JSONException{
        ArrayList<String> logs = new ArrayList<>();
        // 在这里将response转换成进行打印
        long contentLength;
        String bodySize;
        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is not known, which is shown as unknown-length.
        contentLength = responseBody.contentLength();
        bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        logs.add("<-- response code:" + response.code() + " message:" + response.message() + " contentlength:" + bodySize);
        logs.add("<-- response url:" + URLDecoder.decode(response.request().url().toString(), "UTF-8"));

        // 不包含数据内容，结束
        if(!HttpHeaders.hasBody(response)){
            // hasBody is false for HEAD requests and for statuses such as 204 and 304 that carry
            // no body.
            logs.add("<-- END HTTP");
        }
        // 压缩编码的数据无法直接解析
        else if(bodyEncoded(response.headers())){
            logs.add("<-- END HTTP (encoded body omitted)");
        }
        else{
            BufferedSource source = responseBody.source();
            // 将body数据先加载到内存中,再进行读取,否则responseBody记取中无法直接读到内容
            source.request(Long.MAX_VALUE); // Buffer the entire body
            // This is the source's own buffer, so it is read only through clone below, which
            // leaves the bytes for the caller.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if(contentType != null)
                charset = contentType.charset(Charset.forName("UTF-8"));
            // A body that fails isPlaintext gets no lines at all, not even an END line.
            if(isPlaintext(buffer)){
                logs.add("--------------------------------------------------  RESPONSE BODY   ------------------------------------------------");
                // A length of 0 skips reading, while -1 (unknown) still reads the buffered body.
                if (contentLength != 0) {
                    String resultString = buffer.clone().readString(charset);
                    JSONObject resultJson = null;
                    // Unlike the request side, the text is trimmed before checking for { or [.
                    if(resultString.trim().indexOf("{") == 0){
                        resultJson = new JSONObject(resultString);
                        logs.add(resultJson.toString(4));
                    }
                    else if(resultString.trim().indexOf("[") == 0){
                        JSONArray resultJsonArray = new JSONArray(resultString);
                        logs.add(resultJsonArray.toString(4));
                    }else {
                        logs.add(resultString);
                    }

                    // A second pass parses the text as an object and, when it has a non-empty data
                    // field, logs the result of AESEncrypt.decrypt on it. Any failure here,
                    // including a body that is not an object, only goes to KLog and does not stop
                    // logging.
                    if (!TextUtils.isEmpty(resultString)) {
                        try {
                            JSONObject dataJson = new JSONObject(resultString);
                            if (dataJson.has("data")) {
                                String str = dataJson.getString("data");
                                if (!TextUtils.isEmpty(str)) {
                                    logs.add("decrypt data =  " + AESEncrypt.decrypt(str));
                                } else {
                                    KLog.d("  decrypt -->> null  ");
                                }
                            }
                        } catch (Exception e) {
                            KLog.d("  Exception = " + e.toString());
                        }
                    }

                }
                // buffer.size() is the actual buffered byte count, which can differ from the
                // header length logged above.
                logs.add("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return logs;
    }


    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // The sample is capped at 64 bytes, enough for 16 code points of at most 4 bytes each.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // At most 16 code points are checked; an empty body is exhausted at once and counts as
            // plain text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character other than whitespace, such as a NUL byte, marks the body as
                // binary, while tab, newline and carriage return pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    /**
     * Content-Encoding 存在且不为 identity 时，body 已被压缩编码
     * @param headers
     * @return
     */
    private boolean bodyEncoded(Headers headers){
        String contentEncoding = headers.get("Content-Encoding");
        // For example, gzip gives true, while identity in any letter case or a missing header
        // gives false.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
