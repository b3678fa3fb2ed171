/** Stand-in for OkGo 3.x (not served): delivers the reply body as text. */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String text = body == null ? null : body.string();
        response.close();
        return text;
    }
}
