/*
 * Shows two ranking pages in a ViewPager under a MagicIndicator tab strip, one tab per entry in
 * mTitle. init sets up the status bar, back button and page adapter, then builds the tab strip and
 * binds it to the pager so that tab clicks and page swipes stay in step. Leaving the screen posts
 * a GetUserInfoEvent on the default EventBus.
 */
package com.jaldaro.app.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.event.GetUserInfoEvent;
import com.jaldaro.app.ui.home.adapter.RankingPageAdapter;
import com.jaldaro.app.utils.PUtil;
import com.jaldaro.app.utils.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 魅力榜/富豪榜
 */
public class RankingListActivity extends BaseActivity {
    /**
     * These three fields are filled from the layout by RankingListActivity_ViewBinding, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private RankingPageAdapter mAdapter;
    /**
     * The tab labels, in page order. Their count is the tab count in getCount, and a tab's index
     * is the page it opens.
     */
    private List<String> mTitle = Arrays.asList("魅力榜", "富豪榜");

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        iv_back.setOnClickListener(view -> finish());
        mAdapter = new RankingPageAdapter(getSupportFragmentManager());
        view_pager.setAdapter(mAdapter);
        initMagicIndicator();
        // A limit of 4 is more than the two pages need, so once both fragments exist, switching
        // tabs does not tear either one down.
        view_pager.setOffscreenPageLimit(4);
        // The first tab opens at start.
        view_pager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The navigator asks this adapter for the tab count, one title view per index, and the
        // single indicator line.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitle == null ? 0 : mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The badge wrapper is what receives selection callbacks. It calls super so the
                // inner title still gets its own selected/deselected handling, and it toggles the
                // inner title between bold and normal type.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setTextSize(24f);
                // Normal and selected colours are both white, so a selected tab differs only by
                // its bold type and the indicator line under it.
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setPadding(PUtil.dip2px(5f));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Tapping a tab jumps to its page and removes any badge on that tab.
                simplePagerTitleView.setOnClickListener(view -> {
                    view_pager.setCurrentItem(index);
                    badgePagerTitleView.setBadgeView(null);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context, false);
                linePagerIndicator.setMode(2);
                // The line is 5dp high and 12dp wide. A 2.5dp corner radius is half the height, so
                // both ends are fully rounded.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 12));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.5));
                linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
                return linePagerIndicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        // After this bind, the indicator follows the pager's scroll and selection changes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }


    /**
     * The back button calls finish, so leaving this way posts a GetUserInfoEvent right after the
     * activity starts finishing.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new GetUserInfoEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }
}
