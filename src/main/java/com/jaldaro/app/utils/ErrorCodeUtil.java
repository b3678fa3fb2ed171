/*
 * Turns request failures into short user-facing Chinese messages and pulls a numeric error code
 * out of an OkGo Response. A MyServerException carries its own message and code, and these take
 * priority over the HTTP status.
 */
package com.jaldaro.app.utils;

import com.jaldaro.app.callback.MyServerException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorCodeUtil {

    /**
     * Unknown-host and connect failures return an empty string so that nothing is shown, as does
     * any exception type not listed here; a null throwable gives a generic request-error text.
     */
    public static String getErrorContent(Throwable throwable) {
        String results = "";
        if (throwable != null) {
            throwable.printStackTrace();
        }
        if (throwable == null) {
            results = "请求出错";
        } else {
            if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                // 不显示
            } else if (throwable instanceof SocketTimeoutException) {
                results = "网络请求超时";
            } else if (throwable instanceof HttpException) {
                results = "服务器错误";
            } else if (throwable instanceof StorageException) {
                results = "SD卡不存在或者没有权限";
            } else if (throwable instanceof IllegalStateException) {
                // The message is appended to an empty string, so a null message becomes the text
                // "null".
                results = results + throwable.getMessage();
            } else if (throwable instanceof MyServerException) {
                results = ((MyServerException) throwable).getMsg();
            }
        }
        return results;
    }


    /**
     * Builds display text; for example, code 404 with msg "x" gives "code = 404,x".
     */
    public static String getErrorCode(int code, String msg) {
        return "code = " + code + "," + msg;
    }

    /**
     * A null response gives -1; otherwise a MyServerException code wins, and failing that the
     * response's HTTP status code is used.
     */
    public static int getErrorCode(Response response) {
        if (response == null) {
            return -1;
        } else {
            Throwable throwable = response.getException();
            if (throwable != null && (throwable instanceof MyServerException)) {
                return ((MyServerException) throwable).getCode();
            } else {
                return response.code();
            }
        }
    }

}
