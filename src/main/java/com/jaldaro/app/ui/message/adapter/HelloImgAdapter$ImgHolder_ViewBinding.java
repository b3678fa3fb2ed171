/*
 * Copies five views of a greeting-image item (placeholder area, delete label, image, container and
 * status label) into the holder on construction. On unbind it sets all five back to null.
 */
package com.jaldaro.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.jaldaro.app.R;

public class HelloImgAdapter$ImgHolder_ViewBinding implements Unbinder {
  private HelloImgAdapter.ImgHolder target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than later
   * during binding.
   */
  public HelloImgAdapter$ImgHolder_ViewBinding(HelloImgAdapter.ImgHolder target, View source) {
    this.target = target;

    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_no_select_pic, "field 'rlNone'", RelativeLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.stv_delete_select_image, "field 'tvDel'", SuperTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_show_select_pic, "field 'image'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HelloImgAdapter.ImgHolder target = this.target;
    // The stored target is cleared before the fields, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNone = null;
    target.tvDel = null;
    target.image = null;
    target.rlMain = null;
    target.tvStatus = null;
  }
}
