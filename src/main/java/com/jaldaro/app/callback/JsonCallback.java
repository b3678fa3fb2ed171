/*
 * Base OkGo callback that stamps each request with the stored bearer token and turns the response
 * body into the T chosen by the subclass's type argument. It also centralises server error
 * handling. onStart saves the token in requestToken, which errorRoute later compares with the
 * current token. convertResponse returns plain types directly and unwraps LzyResponse envelopes
 * through SimpleResponse or JsonConvert.normalDecrypt. In an envelope a non-zero ret becomes
 * either a forced logout or a MyServerException. onError logs the failure, routes selected server
 * codes to dialogs or logout, and can show a toast.
 */
package com.jaldaro.app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.utils.ActivityTask;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import io.rong.imlib.RongIMClient;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 请求反馈回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * When true, onError routes every MyServerException through errorRoute and toasts the error
     * text. When false, only codes 500001 and 99999 are routed and no toast appears.
     */
    private boolean isHandlerResultCode = true;
    /**
     * Optional extras. errorRoute reads the Integer under "from" when it opens the fast-pay
     * dialog.
     */
    private HashMap extMap;
    /**
     * Token seen in onStart, kept so errorRoute can tell whether a logout code belongs to the
     * current session.
     */
    private String requestToken;

    public JsonCallback() {

    }

    public JsonCallback(boolean isHandlerResultCode) {
        this.isHandlerResultCode = isHandlerResultCode;
    }

    public JsonCallback(HashMap map) {
        this.extMap = map;
    }

    public JsonCallback(boolean isHandlerResultCode, HashMap map) {
        this.isHandlerResultCode = isHandlerResultCode;
        this.extMap = map;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        requestToken = Shareds.getInstance().getToken();
        request.headers("Authorization", "Bearer " + requestToken);
    }


    /**
     * Returns "" when the map is null or the value is not a String. A missing key yields null,
     * because casting null succeeds.
     */
    private String getMapStringValueByKey(String key) {
        try {
            if (this.extMap != null) {
                return (String) extMap.get(key);
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns 0 for a null map or a non-Integer value. A missing key also gives 0, because
     * unboxing null throws and the exception is caught.
     */
    private int getMapIntValueByKey(String key) {
        try {
            if (this.extMap != null) {
                return (Integer) extMap.get(key);
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        ResponseBody body = response.body();
        if (body == null) throw new IllegalStateException("数据为空");

        // Reads the whole body at once and decodes it with the platform default charset. An empty
        // result throws IllegalStateException, which onError drops silently.
        String data = new String(body.bytes());
        if (TextUtils.isEmpty(data)) throw new IllegalStateException("数据为空");

        // Takes the first type argument of the direct superclass. A callback must therefore be a
        // subclass that declares a concrete T, such as an anonymous new
        // JsonCallback<LzyResponse<Foo>>(){}. Otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        StringReader stringReader = new StringReader(data);
        JsonReader jsonReader = new JsonReader(stringReader);
        Type typeArgument = null;
        Type rawType = null;
        Type rawTypeArgument = null;
        // For LzyResponse<List<Foo>>, rawType is LzyResponse, typeArgument is List<Foo> and
        // rawTypeArgument is List. For LzyResponse<Foo>, rawTypeArgument stays null.
        if (type instanceof Class) {
            rawType = (Class) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            rawType = parameterizedType.getRawType();
            typeArgument = parameterizedType.getActualTypeArguments()[0];
            if (typeArgument instanceof ParameterizedType) {
                rawTypeArgument = ((ParameterizedType) typeArgument).getRawType();
            }
        } else {
            rawType = type;
        }

        if (rawType != LzyResponse.class) {
            // The body was fully read above, so the response can be closed before the cached text
            // is parsed.
            response.close();
            // 响应体已被读取，直接使用已读出的内容
            if (rawType == String.class) {
                return (T) data;
            } else if (rawType == JSONObject.class) {
                return (T) new JSONObject(data);
            } else if (rawType == JSONArray.class) {
                return (T) new JSONArray(data);
            } else {
                // Only the raw type reaches Gson here, so any type arguments of T play no part in
                // parsing.
                return Convert.fromJson(jsonReader, rawType);
            }
        } else {
            // LzyResponse<Void> is read as a SimpleResponse and then converted. ret is not checked
            // on this path.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                // Passes the full type so that data is parsed to T's argument. rawTypeArgument
                // decides whether a decrypted array is kept.
                LzyResponse lzyResponse = JsonConvert.normalDecrypt(jsonReader, type, rawTypeArgument);
                if (lzyResponse != null) {
                    if (lzyResponse.ret == 0) {
                        response.close();
                        return (T) lzyResponse;
                    } else {
                        // Result 100044 forces logout: the chat and call clients sign out, local
                        // state is cleared and the login screen opens. A disconnect error is
                        // printed, not rethrown, so the cleanup continues. Control then reaches
                        // the final throw, whose IllegalStateException onError ignores, so only
                        // this toast appears.
                        if (lzyResponse.result == 100044) {
                            ToastUtil.showToast(lzyResponse.res_info);
                            RongIMClient.getInstance().logout();
                            try {
                                ChatManager.Instance().disconnect(false, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AgoraProxy.getInstance().logout();
                            MsgHelper.mList.clear();
                            Shareds.getInstance().clear();
                            ActivityTask.getInstance().finishAll();
                            ActivityUtils.startActivity(LoginUserActivity.class);
                        } else {
                            // Any other non-zero ret becomes a MyServerException carrying result,
                            // res_info and data, which onError then routes.
                            throw new MyServerException(lzyResponse.result, lzyResponse.res_info, lzyResponse.data);
                        }
                    }
                } else {
                    // normalDecrypt returns null on any parse or decryption failure.
                    throw new IllegalStateException("数据错误");
                }
            }
        }
        throw new IllegalStateException("数据错误");
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);

        Throwable throwable = response.getException();
        String code = ErrorCodeUtil.getErrorContent(throwable);

        // 网络请求错误日志
        Log.e("[API-ERROR]", "========== JsonCallback.onError 全局错误拦截 ==========");
        Log.e("[API-ERROR]", "请求URL: " + (response.getRawCall() != null && response.getRawCall().request() != null ? response.getRawCall().request().url() : "未知"));
        Log.e("[API-ERROR]", "HTTP状态码: " + response.code());
        Log.e("[API-ERROR]", "HTTP消息: " + response.message());
        Log.e("[API-ERROR]", "错误提示内容: " + code);
        Log.e("[API-ERROR]", "isHandlerResultCode: " + isHandlerResultCode + " (true会弹Toast)");
        if (throwable != null) {
            Log.e("[API-ERROR]", "异常类型: " + throwable.getClass().getName());
            Log.e("[API-ERROR]", "异常消息: " + throwable.getMessage());
        }
        if (response.body() != null && response.body() instanceof LzyResponse) {
            LzyResponse body = (LzyResponse) response.body();
            Log.e("[API-ERROR]", "响应ret: " + body.ret);
            Log.e("[API-ERROR]", "响应res_info: " + body.res_info);
        }
        Log.e("[API-ERROR]", "========================================");

        // Routing happens when the flag is set, and for codes 500001 and 99999 whatever the flag.
        // The toast still follows whenever the flag is true. Example: with the flag false, code
        // 100009 does nothing, and code 500001 only opens the youth-mode dialog.
        if (throwable instanceof MyServerException) {
            MyServerException e = ((MyServerException) throwable);
            if (isHandlerResultCode
                    || e.getCode() == HttpResponseErrorCode.ERROR_CODE_500001
                    || e.getCode() == HttpResponseErrorCode.ERROR_CODE_BACK_APP) {
                errorRoute((MyServerException) throwable);
            }
        } else if (throwable instanceof IllegalStateException) {
            // Empty bodies, parse failures and the 100044 logout all end here, with no toast.
            return;
        }
        if (isHandlerResultCode) {
            Log.e("[API-ERROR]", "📢 准备显示Toast: " + code);
            ToastUtil.showToast(code);
        }
    }


    /**
     * 根据错误码统一处理弹框逻辑
     *
     * @return 是否已处理该错误码
     */
    private boolean errorRoute(MyServerException e) {
        // Returns true when the code was handled. Unlisted codes and a logout with a stale token
        // return false.
        int code = e.getCode();
        Activity activity = ActivityUtils.getTopActivity();
        switch (code) {
            case HttpResponseErrorCode.ERROR_CODE_100009:   //快捷支付弹框
                RouterUtilKt.showFastPayDialog(activity, e, getMapIntValueByKey("from"));
                return true;
            case HttpResponseErrorCode.ERROR_CODE_BINGPHONE:   //跳转绑定手机页
                RouterUtilKt.navBindPhone(ActivityUtils.getTopActivity(), "");
                return true;
            case HttpResponseErrorCode.ERROR_CODE_500001:   //青少年模式提示
                YouthModeLimitDialog dialog = new YouthModeLimitDialog(activity);
                dialog.show();
                return true;
            case HttpResponseErrorCode.ERROR_CODE_BACK_APP:   //退出登录，仅当请求时的token仍为当前token
                // A logout code from a request sent with an older token is ignored, so a late
                // reply cannot undo a newer login.
                if (!TextUtils.equals(requestToken, Shareds.getInstance().getToken())) {
                    return false;
                }
                RongIMClient.getInstance().logout();
                try {
                    ChatManager.Instance().disconnect(false, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                AgoraProxy.getInstance().logout();
                MsgHelper.mList.clear();
                Shareds.getInstance().clear();
                ActivityTask.getInstance().finishAll();
                ActivityUtils.startActivity(LoginUserActivity.class);
                return true;
        }
        return false;
    }
}
