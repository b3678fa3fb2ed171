/** Stand-in for OkGo 3.x (not served): a fluent request that runs on OkHttp and reports to a Callback. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected int retryCount;

    private Callback<T> callback;
    private int currentRetry;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        params.put(go.getCommonParams());
        cacheMode = go.getCacheMode();
        retryCount = go.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, char value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The method, url and body of this request; headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** onStart, then the call on OkHttp; convertResponse runs on the worker, the rest on the main thread. */
    public void execute(Callback<T> callback) {
        this.callback = callback;
        OkGo.getInstance().runOnUiThread(() -> {
            callback.onStart(this);
            if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                Object cached = OkGo.getInstance().readCache(cacheKey());
                if (cached != null) {
                    callback.onCacheSuccess(Response.success(true, (T) cached, null, null));
                }
            }
            Call call;
            try {
                okhttp3.Request.Builder builder = generateRequest().tag(tag);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
                }
                call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            } catch (Exception e) {
                deliverError(null, null, e);
                return;
            }
            call.enqueue(new OkCallback());
        });
    }

    private String cacheKey() {
        return cacheKey != null ? cacheKey : url + params;
    }

    private void deliverError(Call call, okhttp3.Response rawResponse, Throwable e) {
        OkGo.getInstance().runOnUiThread(() -> {
            Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                    ? OkGo.getInstance().readCache(cacheKey()) : null;
            if (cached != null) {
                callback.onCacheSuccess(Response.success(true, (T) cached, call, rawResponse));
            } else {
                callback.onError(Response.<T>error(false, call, rawResponse, e));
            }
            callback.onFinish();
        });
    }

    private class OkCallback implements okhttp3.Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) {
                return;
            }
            if (e instanceof SocketTimeoutException && currentRetry < retryCount) {
                currentRetry++;
                call.clone().enqueue(this);
                return;
            }
            deliverError(call, null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                response.close();
                deliverError(call, response, new HttpException("HTTP " + code + " " + response.message()));
                return;
            }
            T body;
            try {
                body = callback.convertResponse(response);
            } catch (Throwable e) {
                deliverError(call, response, e);
                return;
            } finally {
                response.close();
            }
            if (cacheMode != CacheMode.NO_CACHE && body != null) {
                OkGo.getInstance().writeCache(cacheKey(), body);
            }
            OkGo.getInstance().runOnUiThread(() -> {
                callback.onSuccess(Response.success(false, body, call, response));
                callback.onFinish();
            });
        }
    }
}
