/** Stand-in for pager2banner (not served): a ViewPager2 over the given adapter that turns to the next page every
 * autoTurningTime ms while auto-play is on and it is attached.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 pager;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;
    private IndicatorView indicator;
    private ViewPager2.OnPageChangeCallback outerListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (outerListener != null) outerListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) outerListener.onPageScrollStateChanged(state);
            }
        });
    }

    private void schedule() {
        removeCallbacks(turn);
        if (autoPlay) postDelayed(turn, autoTurningTime);
    }

    private void updateIndicator() {
        if (indicator != null && pager.getAdapter() != null) {
            indicator.update(pager.getAdapter().getItemCount(), pager.getCurrentItem());
        }
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateIndicator();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateIndicator();
            }
        });
        updateIndicator();
        schedule();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        schedule();
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        addView(indicatorView, indicatorView.getParams());
        updateIndicator();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        outerListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
