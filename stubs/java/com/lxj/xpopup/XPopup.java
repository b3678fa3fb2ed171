/** Stand-in for XPopup 2.x (not served): the builder that configures and hands out popups. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder animationDuration(int duration) {
            popupInfo.animationDuration = duration;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * The value is stored, but this stub never acts on it, unlike XPopup, which opens the
         * keyboard when the popup shows.
         */
        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * This stub ignores srcView, the placeholder arguments and isShowSaveBtn, so there is no
         * transition from the source view and no save button, unlike XPopup.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                int placeholderColor, int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                int bgColor, XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView viewer = new ImageViewerPopupView(context);
            viewer.popupInfo = popupInfo;
            return viewer.setSingleSrcView(srcView, url).isInfinite(isInfinite).setBgColor(bgColor)
                    .setXPopupImageLoader(imageLoader).setLongPressListener(longPressListener);
        }
    }
}
