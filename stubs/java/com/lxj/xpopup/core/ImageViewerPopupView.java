/** Stand-in for XPopup 2.x (not served): shows one image over the window; a tap closes it, a long press is reported. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private Object url;
    private int bgColor;
    private XPopupImageLoader imageLoader;
    private OnImageViewerLongPressListener longPressListener;
    private boolean isInfinite;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This is a plain ImageView with no pinch zoom or drag to close, unlike XPopup's viewer,
        // which is built on a zoomable photo view.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ViewGroup) getPopupImplView()).addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getPopupImplView().setBackgroundColor(bgColor);
        image.setOnClickListener(v -> dismiss());
        image.setOnLongClickListener(v -> {
            if (longPressListener != null) longPressListener.onLongPressed(this, 0);
            return true;
        });
        if (imageLoader != null) imageLoader.loadImage(0, url, image);
    }
}
