/*
 * Binds the four views of a ManAccostAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, and
 * ButterKnife throws if a view is missing. unbind then nulls the fields and the stored target, so
 * a second call throws.
 */
package com.jaldaro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.RoundImageView;

public class ManAccostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManAccostAdapter.ViewHolder target;

  public ManAccostAdapter$ViewHolder_ViewBinding(ManAccostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ManAccostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeat call hit the exception above.
    this.target = null;

    target.mIvHead = null;
    target.mIvCheck = null;
    target.mTvName = null;
    target.clMain = null;
  }
}
