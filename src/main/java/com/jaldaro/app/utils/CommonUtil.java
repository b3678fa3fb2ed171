package com.jaldaro.app.utils;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public class CommonUtil {

    /**
     * showWay "0" fills the view (full-screen gift effect); any other value fits it inside.
     */
    public static void setGiftAnimationShowWay(String showWay, SVGAImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setScaleType("0".equals(showWay) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
