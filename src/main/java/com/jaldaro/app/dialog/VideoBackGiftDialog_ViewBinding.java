/*
 * Connects VideoBackGiftDialog's four annotated view fields and its two click targets to views
 * found by id, and releases them again in unbind. Both click targets, iv_del and tv_send, forward
 * to the dialog's onClick through DebouncingOnClickListener. The two click views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class VideoBackGiftDialog_ViewBinding implements Unbinder {
  private VideoBackGiftDialog target;

  private View view7f090329;

  private View view7f09057c;

  public VideoBackGiftDialog_ViewBinding(VideoBackGiftDialog target) {
    // Looks up views under the dialog window's decor view, so the dialog's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoBackGiftDialog_ViewBinding(final VideoBackGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that failure.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGiftCoin = Utils.findRequiredViewAsType(source, R.id.tv_gift_coin, "field 'tvGiftCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoBackGiftDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvContent = null;
    target.tvGiftCoin = null;

    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
  }
}
