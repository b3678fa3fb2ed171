/** Stand-in for Android-PickerView (not served): one wheel of options, or two where the second follows the first. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelView wheel1;
    private WheelView wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, final List<List<T>> options2Items) {
        if (wheel1 == null) wheel1 = addWheel(mPickerOptions.cyclic1);
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(mPickerOptions.option1);
        if (options2Items == null) return;
        if (wheel2 == null) wheel2 = addWheel(mPickerOptions.cyclic2);
        wheel2.setItems(wheel1.getCurrentItem() < options2Items.size() ? options2Items.get(wheel1.getCurrentItem()) : null);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            wheel2.setItems(newVal < options2Items.size() ? options2Items.get(newVal) : null);
            wheel2.setCurrentItem(0);
        });
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            // The third index is always 0 because this stub builds at most two wheels, unlike
            // Android-PickerView, which supports a third linked wheel.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(), 0, clickView);
        }
    }
}
