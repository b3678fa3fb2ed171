/*
 * Ties BaseQuickAdapter to CommonViewHolder, so subclasses bind rows with its chainable setters;
 * both constructors take a layout resource, one also taking starting data.
 */
package com.jaldaro.app.adapter.common;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, CommonViewHolder> {


    public CommonAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }
}
