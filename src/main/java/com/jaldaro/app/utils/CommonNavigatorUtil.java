/*
 * Builds a MagicIndicator tab strip from a list of title strings and links it to a ViewPager or
 * ViewPager2 in both directions. Both setNavigator overloads pass the pager's setCurrentItem as
 * the tap action, so tapping a tab moves the pager. Pager events flow back so the indicator can
 * move its highlight. For ViewPager, the library's ViewPagerHelper does that forwarding; for
 * ViewPager2, an inline callback passes on each of the three events unchanged. The adapter reads
 * the caller's list each time it is asked.
 */
package com.jaldaro.app.utils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldaro.app.view.AppCustomIndicator;
import com.jaldaro.app.view.AppCustomPagerTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Tab titles over a pager: a tap selects the page, paging moves the indicator.
 */
public class CommonNavigatorUtil {

    /**
     * Receives the zero-based tab index; both overloads wire it to the pager's setCurrentItem, so
     * a tab index is used directly as a page index.
     */
    public interface OnTitleClick {
        void onClick(int index);
    }

    public static void setNavigator(MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        indicator.setNavigator(navigator(indicator.getContext(), titles, viewPager::setCurrentItem));
        // The binding is made after setNavigator, so the helper feeds page events to the navigator
        // that has just been installed.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void setNavigator(MagicIndicator indicator, List<String> titles, ViewPager2 viewPager) {
        indicator.setNavigator(navigator(indicator.getContext(), titles, viewPager::setCurrentItem));
        // Each call adds a separate callback, so calling it twice on the same pager sends every
        // event to the indicator twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    private static CommonNavigator navigator(Context context, List<String> titles, OnTitleClick click) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so no title view is requested and titles.get is not
                // reached.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                AppCustomPagerTitle title = new AppCustomPagerTitle(context, titles.get(index));
                // The lambda captures this tab's own index, so the third tab always asks for page
                // 2.
                title.setOnClickListener(v -> click.onClick(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new AppCustomIndicator(context);
            }
        });
        return commonNavigator;
    }
}
