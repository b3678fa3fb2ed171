/*
 * Loads images with Glide into an ImageView, and each public method first asks manager() for a
 * RequestManager. When there is no view, or its Activity is finishing or destroyed, that lookup
 * returns null and the load is skipped silently. A null context falls back to the view's own
 * context. The loaders differ only in the model and the transform: none, center crop, circle crop,
 * center crop plus rounded corners, or a File built from a local path.
 */
package com.jaldaro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载 (Glide). A model is a url, a local path or a drawable id.
 */
public class ImageLoadeUtils {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        RequestManager manager = manager(context, imageView);
        if (manager != null) {
            manager.load(model).into(imageView);
        }
    }

    /**
     * Passing a null context makes manager() use the view's context, so the view's screen decides
     * whether the load is skipped.
     */
    public static void loadImage(Object model, ImageView imageView) {
        loadImage(null, model, imageView);
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        RequestManager manager = manager(context, imageView);
        if (manager != null) {
            manager.load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    public static void loadImageDefault(String url, ImageView imageView) {
        loadImageDefault(null, url, imageView);
    }

    public static void loadOvalImage(Context context, String url, ImageView imageView) {
        RequestManager manager = manager(context, imageView);
        if (manager != null) {
            manager.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /**
     * radius in dp.
     */
    public static void loadCornerImage(Context context, String url, int radius, ImageView imageView) {
        RequestManager manager = manager(context, imageView);
        if (manager != null) {
            // The radius is converted with the view's context even when a different context was
            // given.
            int px = ScreenUtils.dip2px(imageView.getContext(), radius);
            // CenterCrop runs before the corners are rounded, so the corners are cut on the
            // cropped image. Math.max turns a 0 dp radius into 1 px because RoundedCorners accepts
            // only positive radii.
            manager.load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(imageView);
        }
    }

    public static void loadLocalityImage(String path, ImageView imageView) {
        RequestManager manager = manager(null, imageView);
        if (manager != null) {
            // A null path passes a null model instead of constructing File(null).
            manager.load(path == null ? null : new File(path)).into(imageView);
        }
    }

    public static void loadLocalityImageCenterCrop(Context context, String path, ImageView imageView) {
        RequestManager manager = manager(context, imageView);
        if (manager != null) {
            manager.load(path == null ? null : new File(path)).apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    public static void loadLocalityImageCenterCrop(String path, ImageView imageView) {
        loadLocalityImageCenterCrop(null, path, imageView);
    }

    /**
     * null when there is no view or its screen is already gone.
     */
    private static RequestManager manager(Context context, ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        // An Application or other non-Activity context skips the lifecycle check below and always
        // yields a manager.
        Context ctx = context != null ? context : imageView.getContext();
        // Glide.with rejects a destroyed Activity with an exception, so the check turns that case
        // into a silent no-op.
        if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            return null;
        }
        return Glide.with(ctx);
    }
}
