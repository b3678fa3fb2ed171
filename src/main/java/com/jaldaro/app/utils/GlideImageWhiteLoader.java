/*
 * Banner image loader that creates a plain ImageView for each page and fills it with Glide,
 * center-cropping the image to fill the view.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageWhiteLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Because of the cast, path must be a String; any other object type throws a
        // ClassCastException.
        Glide.with(context).load((String) path).apply(options).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }

}
