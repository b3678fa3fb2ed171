/** Stand-in for Nimo FaceBeauty (not served): init reports success, but no filter runs here, so frames pass through untouched. */
package com.nimo.facebeauty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nimo.facebeauty.model.FBRotationEnum;

public class FBEffect {
    private static final FBEffect INSTANCE = new FBEffect();

    public interface InitCallback {
        void onInitSuccess();

        void onInitFailure();
    }

    public static FBEffect shareInstance() {
        return INSTANCE;
    }

    public void initFaceBeauty(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitSuccess);
    }

    public void setBeauty(int type, int value) {
    }

    public void setReshape(int type, int value) {
    }

    public boolean initTextureOESRenderer(int width, int height, FBRotationEnum rotation, boolean mirror, int maxFaces) {
        return true;
    }

    /** Returns the input texture: nothing is filtered. */
    public int processTextureOES(int textureId) {
        return textureId;
    }

    public void releaseTextureOESRenderer() {
    }
}
