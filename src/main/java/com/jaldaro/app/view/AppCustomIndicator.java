package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab indicator of the app's pagers: a short rounded bar under the selected title.
 */
public class AppCustomIndicator extends LinePagerIndicator {

    public AppCustomIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMode(MODE_EXACTLY);
        setLineHeight(4 * density);
        setLineWidth(14 * density);
        setRoundRadius(2 * density);
        setColors(Color.parseColor("#9A36FF"));
    }
}
