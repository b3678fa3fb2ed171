/*
 * Adapts the image picker's loader interface to ImageLoadeUtils: grid thumbnails load
 * center-cropped, and previews use the plain local-image loader. clearMemoryCache does nothing.
 */
package com.jaldaro.app.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadLocalityImageCenterCrop(imagePath, imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadLocalityImage(imagePath, imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

}
