/*
 * Displays an age number on a rounded, padded badge with white text and a sex icon to its left.
 * The constructor fixes the size, padding, text style and corner radius once; setSexAge then sets
 * the text, chooses the icon, and passes a pair of colors to the background setter depending on
 * sex.
 */
package com.jaldaro.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.view.MyTextView;

public class SexAgeView extends MyTextView {
    /**
     * Pixel values converted from dp in the constructor, so they follow screen density.
     */
    private int paddingVertical,paddingHorizontal;
    private Drawable leftDrawable;
    private int drawableSize;
    public SexAgeView(Context context) {
        this(context,null);
    }

    public SexAgeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SexAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingVertical = DensityUtils.dp2px(context,1);
        paddingHorizontal = DensityUtils.dp2px(context,5);
        drawableSize = DensityUtils.dp2px(context,9);
        setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
        // The unit is PX because getDimensionPixelSize already returns pixels; passing SP would
        // scale the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_10));
        setTextColor(0xffffffff);
        setCornerRadi(DensityUtils.dp2px(context,20));
        setCompoundDrawablePadding(DensityUtils.dp2px(context,1));
    }

    /**
     * Only 0 maps to female; every other value, including negatives, takes the male branch.
     */
    public void setSexAge(int sex,int age){
        setSexAge(sex==0,age);
    }

    public void setSexAge(boolean female, int age){
        // Concatenating gives a String; setText(int) would instead treat the age as a resource id.
        setText(""+age);
        if (female){
            leftDrawable =getContext().getDrawable(R.mipmap.sex_w_g);
            // setCompoundDrawables draws the drawable at its own bounds, so without this 9dp box
            // the icon would not show at a fixed size.
            leftDrawable.setBounds(0,0,drawableSize,drawableSize);
            setCompoundDrawables(leftDrawable,null,null,null);
            setBackgroungColor(Color.parseColor("#FE92B9"), Color.parseColor("#FE6FA2"));
        }else{
            leftDrawable =getContext().getDrawable(R.mipmap.sex_nan);
            leftDrawable.setBounds(0,0,drawableSize,drawableSize);
            setCompoundDrawables(leftDrawable,null,null,null);
            setBackgroungColor(Color.parseColor("#62DDF6"), Color.parseColor("#6AC6F9"));
        }
    }
}
