/** Stand-in for Android-PickerView (not served): the settings both pickers share. Row spacing, divider, gravity and
 * x offsets are accepted and left to the platform wheel.
 */
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions mPickerOptions = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setItemVisibleCount(int count) {
        return self();
    }

    public B setContentTextSize(int textSize) {
        mPickerOptions.textSizeContent = textSize;
        return self();
    }

    /**
     * Ignored here; in Android-PickerView this sets how many rows the wheel shows at once.
     */
    public B setLineSpacingMultiplier(float multiplier) {
        return self();
    }

    public B setDividerType(WheelView.DividerType dividerType) {
        return self();
    }

    public B setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return self();
    }

    /**
     * The colour for rows away from the centre is ignored here, unlike Android-PickerView, which
     * paints the unselected rows with it.
     */
    public B setTextColorOut(int color) {
        return self();
    }

    public B setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return self();
    }

    public B setSubmitColor(int color) {
        mPickerOptions.textColorConfirm = color;
        return self();
    }

    public B setCancelColor(int color) {
        mPickerOptions.textColorCancel = color;
        return self();
    }

    public B setSubCalSize(int size) {
        mPickerOptions.textSizeSubmitCancel = size;
        return self();
    }

    public B setGravity(int gravity) {
        return self();
    }

    public B setTextXOffset(int... offsets) {
        return self();
    }
}
