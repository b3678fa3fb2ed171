/** Stand-in for XPopup 2.x (not served): a popup beside its atView, below it or above it with PopupPosition.Top, shifted by offsetX. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void applyLayout(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View impl = getPopupImplView();
        View at = popupInfo == null ? null : popupInfo.atView;
        if (impl == null || at == null) return;
        int[] self = new int[2];
        int[] anchor = new int[2];
        getLocationOnScreen(self);
        at.getLocationOnScreen(anchor);
        int x = anchor[0] - self[0] + popupInfo.offsetX;
        int y = anchor[1] - self[1];
        // The popup goes below the anchor unless Top is set, whereas XPopup moves it above on its
        // own when there is too little room below.
        y = popupInfo.popupPosition == PopupPosition.Top ? y - impl.getHeight() : y + at.getHeight();
        impl.setX(Math.max(0, Math.min(x, getWidth() - impl.getWidth())));
        impl.setY(Math.max(0, y));
    }
}
