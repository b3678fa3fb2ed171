/** Stand-in for Nimo FaceBeauty panel (not served): a plain empty FrameLayout, since no effect can be applied here. */
package com.nimo.fb_effect;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.nimo.fb_effect.model.FBViewState;

public class FBPanelLayout extends FrameLayout {

    public FBPanelLayout(Context context) {
        super(context);
    }

    public FBPanelLayout init(FragmentManager fragmentManager) {
        return this;
    }

    public void showPanel(FBViewState state) {
    }

    public void release() {
    }
}
