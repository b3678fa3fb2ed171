/*
 * Uploads one local photo or video file to the OSS bucket under a fresh random name and reports
 * the result on the main thread. putOnePhoto and putOneVideo choose the folder and fallback
 * extension, and put builds the object key. The client is one shared OSSClient, created on first
 * use, that fetches credentials from the STS endpoint. getBaseUrl gives the public address root
 * that SpUtilsTagKey joins with a folder and a returned name.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

/**
 * Uploads photos and videos to Aliyun OSS. Credentials are STS tokens from the app's server.
 * A success returns the file name, which the server and SpUtilsTagKey prefixes complete.
 */
public class OssUtils {

    // 设置项 jaldaro.backend（默认不设）：上传和 STS 改发到该地址
    private static final String BACKEND = System.getProperty("jaldaro.backend", "");
    private static final String ENDPOINT = BACKEND.isEmpty() ? "https://oss.app.example" : BACKEND;
    private static final String BUCKET = "app-media";
    private static final String STS_URL = (BACKEND.isEmpty() ? "https://api.app.example" : BACKEND) + "/setting/oss/sts";

    private static OSS sOss;
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public interface LoadCallBack {
        void onSuccess(String name);

        void onError(String msg);
    }

    static String getBaseUrl() {
        // Without the backend property, the bucket becomes a subdomain of the endpoint host: the
        // scheme is cut off and re-added around it. With a backend B, the result is path style, B
        // + "/app-media/". Both forms end in a slash, so a folder such as "photo/" can be appended
        // directly.
        return BACKEND.isEmpty() ? "https://" + BUCKET + "." + ENDPOINT.substring("https://".length()) + "/" : BACKEND + "/" + BUCKET + "/";
    }

    public static void putOnePhoto(Context context, String path, LoadCallBack callBack) {
        put(context, SpUtilsTagKey.OSS_PHOTO_DIR, path, ".jpg", callBack);
    }

    public static void putOneVideo(Context context, String path, LoadCallBack callBack) {
        put(context, SpUtilsTagKey.OSS_VIDEO_DIR, path, ".mp4", callBack);
    }

    private static synchronized OSS client(Context context) {
        if (sOss == null) {
            // The application context keeps the static client from holding an Activity. The
            // context of later calls is ignored once the client exists.
            sOss = new OSSClient(context.getApplicationContext(), ENDPOINT, new OSSAuthCredentialsProvider(STS_URL));
        }
        return sOss;
    }

    private static void put(Context context, String dir, String path, String defaultExt, LoadCallBack callBack) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot counts only when it lies after the last slash: "/a/pic.png" gives ".png", while
        // "/a/v1.0/clip" and a null path fall back to defaultExt.
        String ext = path != null && dot > path.lastIndexOf('/') ? path.substring(dot) : defaultExt;
        // The name is the current millis, an underscore, the first 8 of the 32 hex digits of a
        // random UUID, and then the extension, for example millis_3f2a9c1b.jpg.
        String name = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8) + ext;
        // The stored key is folder plus name, but only the name reaches the caller, so callers
        // prepend the matching SpUtilsTagKey path.
        PutObjectRequest request = new PutObjectRequest(BUCKET, dir + name, path);
        client(context).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Posting to the main looper makes the callback run on the UI thread, whatever
                // thread the SDK reports on.
                sMain.post(() -> callBack.onSuccess(name));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The server's raw message is preferred, then the client exception text, then a
                // fixed message when both are null.
                String msg = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "upload failed";
                sMain.post(() -> callBack.onError(msg));
            }
        });
    }
}
