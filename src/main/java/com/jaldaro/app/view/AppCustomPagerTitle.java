/*
 * Builds a pager tab that wraps a scale-transition title view in a badge container. The library
 * changes the title's colour on selection, and the overrides here change its weight.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Tab title of the app's pagers: a scaling title, bold and dark while selected, grey otherwise.
 */
public class AppCustomPagerTitle extends BadgePagerTitleView {

    private final ScaleTransitionPagerTitleView titleView;

    public AppCustomPagerTitle(Context context, String title) {
        super(context);
        titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(title);
        // Without a unit, setTextSize uses sp. The padding below is 10 dp turned into pixels, e.g.
        // 30 px at density 3.
        titleView.setTextSize(18);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        titleView.setPadding((int) (10 * context.getResources().getDisplayMetrics().density));
        setInnerPagerTitleView(titleView);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The library's own handling runs first and then the title turns bold. onDeselected does
        // the reverse.
        super.onSelected(index, totalCount);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
