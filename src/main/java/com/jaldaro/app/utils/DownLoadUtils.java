/*
 * Downloads a URL to a file with OkGo and passes either the file or the failed response to the
 * caller's onCallBack. An empty or null URL is only logged, so neither callback method runs for
 * it.
 */
package com.jaldaro.app.utils;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.io.File;

public class DownLoadUtils {

    public static void downFile(String url,final onCallBack onCallBack){
        if (TextUtils.isEmpty(url)) {
            KLog.d(" url = null ");
            return;
        }

        // No folder or file name is given, so FileCallback's own defaults decide where the file is
        // written; the path and name are logged on success.
        OkGo.<File>get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                KLog.d(" onSuccess-->>  ");
                File file = response.body();
                KLog.d(" file .path =  " + file.getPath());
                KLog.d(" file .name =  " + file.getName());
                onCallBack.onSuccess(file);
            }

            @Override
            public void onError(Response<File> response) {
                // The caller's onError runs before the exception message is logged.
                super.onError(response);
                onCallBack.onError(response);
                KLog.d(" onError-->>  " + response.getException().getMessage());
            }
        });

    }

    public interface onCallBack {
        void onSuccess(File file);

        void onError(Response<File> response);
    }
}
