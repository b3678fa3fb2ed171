/** Stand-in for OkGo 3.x (not served): global settings, request factory and tag cancelling on OkHttp. */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private final HttpParams commonParams = new HttpParams();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;
    private Handler delivery;
    /** Converted bodies by cache key, each stored as {savedAtMillis, body}. */
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The memory cache belongs to one run of the app: a new start begins with none. */
    public OkGo init(Application app) {
        if (app != context) cache.clear();
        context = app;
        cache.clear();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** -1 keeps cached bodies for ever. */
    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void runOnUiThread(Runnable runnable) {
        synchronized (this) {
            if (delivery == null) {
                delivery = new Handler(Looper.getMainLooper());
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            delivery.post(runnable);
        }
    }

    public Object readCache(String key) {
        // The cache is a map in memory here, unlike OkGo, which keeps its cache entries in a
        // database that outlives the process.
        Object[] entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (cacheTime >= 0 && System.currentTimeMillis() - (Long) entry[0] > cacheTime) {
            cache.remove(key);
            return null;
        }
        return entry[1];
    }

    public void writeCache(String key, Object body) {
        cache.put(key, new Object[]{System.currentTimeMillis(), body});
    }
}
