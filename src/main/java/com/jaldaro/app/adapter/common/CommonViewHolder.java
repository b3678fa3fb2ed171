/*
 * Extends BaseViewHolder with setters that each return this, so bind code can chain several calls
 * on one holder. The overrides of base setters narrow the return type to CommonViewHolder so a
 * chain keeps going past them. The added methods reach their views through getView or the private
 * findView lookup on itemView.
 */
package com.jaldaro.app.adapter.common;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.utils.ImageLoadeUtils;

public class CommonViewHolder extends BaseViewHolder {
    public CommonViewHolder(View view) {
        super(view);
    }

    /**
     * Passes the URL and the looked-up view to ImageLoadeUtils' default loader; the cast throws if
     * the id names a view that is not an ImageView.
     */
    public CommonViewHolder loadImage(int viewId, String url) {
        ImageLoadeUtils.loadImageDefault(url, (ImageView) findView(viewId));
        return this;
    }

    /**
     * Formats the string resource with args through the application instance rather than the row's
     * context, then sets it as text.
     */
    public CommonViewHolder setTextFormat(int viewId, @StringRes int resId, Object... args) {
        setText(viewId, MyApplication.getInstance().getString(resId, args));
        return this;
    }

    public CommonViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        super.getView(viewId).setLayoutParams(params);
        return this;
    }

    public CommonViewHolder setSelect(int viewId, boolean selected) {
        super.getView(viewId).setSelected(selected);
        return this;
    }

    @Override
    public CommonViewHolder setText(int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    @Override
    public CommonViewHolder setGone(int viewId, boolean visible) {
        super.setGone(viewId, visible);
        return this;
    }

    @Override
    public CommonViewHolder setImageResource(int viewId, int imageResId) {
        super.setImageResource(viewId, imageResId);
        return this;
    }


    public CommonViewHolder setBackgroundResource(int viewId, int imageResId) {
        super.setBackgroundRes(viewId, imageResId);
        return this;
    }

    /**
     * mutate() gives this view its own copy of the drawable, so the alpha change does not spread
     * to other views sharing that background; throws if the view has no background.
     */
    public CommonViewHolder setBackgroundAlpha(int viewId, int alpha) {
        super.getView(viewId).getBackground().mutate().setAlpha(alpha);
        return this;
    }


    /**
     * Arguments are drawable resource ids placed at start, top, end and bottom; below API 17 the
     * call is skipped and the view keeps its drawables.
     */
    public CommonViewHolder setTextDrawableRes(int viewId, int left, int top, int right, int bottom) {
        TextView mView = this.getView(viewId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mView.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }

    public CommonViewHolder setCheck(int viewId, boolean checked) {
        CompoundButton cb = getView(viewId);
        cb.setChecked(checked);
        return this;
    }

    private <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

}
