/** Stand-in for MagicIndicator (not served): a title that shrinks to minScale when its page is left. */
package net.lucode.hackware.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    private void scale(float s) {
        setScaleX(s);
        setScaleY(s);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        scale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        scale(1f + (mMinScale - 1f) * leavePercent);
    }
}
