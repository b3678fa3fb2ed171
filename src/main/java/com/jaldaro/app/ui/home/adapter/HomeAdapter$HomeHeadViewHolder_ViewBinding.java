/*
 * Connects the header holder of the home list to its layout. The constructor finds nine required
 * views by id in the inflated source and stores each one in the matching field of the target
 * holder. unbind drops the holder reference and sets those same fields back to null.
 */
package com.jaldaro.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyBanner;

public class HomeAdapter$HomeHeadViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeHeadViewHolder target;

  public HomeAdapter$HomeHeadViewHolder_ViewBinding(HomeAdapter.HomeHeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if an id is missing from the layout or is the
    // wrong view type. The quoted field name is only used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_three_place = Utils.findRequiredViewAsType(source, R.id.iv_three_place, "field 'iv_three_place'", ImageView.class);
    target.iv_two_place = Utils.findRequiredViewAsType(source, R.id.iv_two_place, "field 'iv_two_place'", ImageView.class);
    target.iv_one_place = Utils.findRequiredViewAsType(source, R.id.iv_one_place, "field 'iv_one_place'", ImageView.class);
    target.cl_ranking = Utils.findRequiredViewAsType(source, R.id.cl_ranking, "field 'cl_ranking'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeHeadViewHolder target = this.target;
    // A second call to unbind finds the target already null and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call is caught by the check
    // above.
    this.target = null;

    target.banner = null;
    target.iv_more = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_three_place = null;
    target.iv_two_place = null;
    target.iv_one_place = null;
    target.cl_ranking = null;
  }
}
