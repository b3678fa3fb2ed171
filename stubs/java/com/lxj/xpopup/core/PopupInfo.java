/** Stand-in for XPopup 2.x (not served): the options a Builder collects for one popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public int animationDuration = 300;
    public int offsetX;
    public PopupPosition popupPosition;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean isDestroyOnDismiss;
}
