/**
 * Stand-in for Nimo FaceBeauty panel (not served): one slider per beauty effect, each handed to
 * FBEffect and kept in the panel's own preferences, so a strength set once is applied again.
 */
package com.nimo.fb_effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nimo.facebeauty.FBEffect;
import com.nimo.facebeauty.model.FBBeautyEnum;
import com.nimo.fb_effect.model.FBViewState;

public class FBPanelLayout extends FrameLayout {

    private final SharedPreferences saved;

    public FBPanelLayout(Context context) {
        super(context);
        saved = context.getSharedPreferences("fb_panel", Context.MODE_PRIVATE);
    }

    public FBPanelLayout init(FragmentManager fragmentManager) {
        return this;
    }

    public void showPanel(FBViewState state) {
        removeAllViews();
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (FBBeautyEnum effect : FBBeautyEnum.values()) {
            TextView name = new TextView(getContext());
            name.setText(effect.name());
            SeekBar strength = new SeekBar(getContext());
            strength.setMax(100);
            strength.setProgress(saved.getInt(effect.name(), 0));
            FBEffect.shareInstance().setBeauty(effect.getValue(), strength.getProgress());
            strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                    FBEffect.shareInstance().setBeauty(effect.getValue(), value);
                    saved.edit().putInt(effect.name(), value).apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            rows.addView(name);
            rows.addView(strength);
        }
        addView(rows);
    }

    public void release() {
    }
}
