/** Stand-in for the Chuanglan (Shanyan) one-key login SDK (not served): the auth page theme. No auth page opens here, so the settings are accepted and dropped. */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {

    public static class Builder {
        public Builder setLightColor(boolean b) {
            return this;
        }

        public Builder setNavText(String s) {
            return this;
        }

        public Builder setStatusBarColor(int c) {
            return this;
        }

        public Builder setStatusBarHidden(boolean b) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int w) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int h) {
            return this;
        }

        public Builder setAuthNavHidden(boolean b) {
            return this;
        }

        public Builder setFullScreen(boolean b) {
            return this;
        }

        public Builder setDialogDimAmount(float f) {
            return this;
        }

        public Builder setLogoHidden(boolean b) {
            return this;
        }

        public Builder setLogoImgPath(Drawable d) {
            return this;
        }

        public Builder setNumberColor(int c) {
            return this;
        }

        public Builder setNumFieldOffsetY(int y) {
            return this;
        }

        public Builder setNumberSize(int s) {
            return this;
        }

        public Builder setNumberBold(boolean b) {
            return this;
        }

        public Builder setNumFieldHeight(int h) {
            return this;
        }

        public Builder setLogBtnText(String s) {
            return this;
        }

        public Builder setLogBtnTextColor(int c) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable d) {
            return this;
        }

        public Builder setLogBtnTextSize(int s) {
            return this;
        }

        public Builder setLogBtnHeight(int h) {
            return this;
        }

        public Builder setLogBtnOffsetY(int y) {
            return this;
        }

        public Builder setLogBtnWidth(int w) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable d) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable d) {
            return this;
        }

        /**
         * The view is never placed and its click listener is never set. The SDK lays the view out
         * on its auth page at these offsets.
         */
        public Builder setRelativeCustomView(View view, boolean finish, int left, int top, int right, int bottom, View.OnClickListener listener) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int base, int link) {
            return this;
        }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int y) {
            return this;
        }

        public Builder setPrivacyState(boolean b) {
            return this;
        }

        public Builder setPrivacyTextSize(int s) {
            return this;
        }

        public Builder setShanYanSloganTextColor(int c) {
            return this;
        }

        /**
         * Every call returns a new config that holds none of the values the setters were given.
         * The SDK's built config carries them to its auth page.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
