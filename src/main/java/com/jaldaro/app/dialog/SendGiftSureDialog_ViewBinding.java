/*
 * Connects SendGiftSureDialog to its layout. It looks up the four views by id into the dialog's
 * fields and sends clicks on the close icon, cancel and confirm buttons to the dialog's onClick
 * through a debouncing listener. unbind reverses this: it clears the fields and detaches the
 * listeners, and it can run only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class SendGiftSureDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SendGiftSureDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvDel;

  private View viewTvCancel;

  private View viewTvSure;

  public SendGiftSureDialog_ViewBinding(SendGiftSureDialog target) {
    // Without an explicit root, views are searched in the dialog window's decor view, so the
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendGiftSureDialog_ViewBinding(final SendGiftSureDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when the id is missing from the
    // layout or has the wrong view type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onClick is called, which
    // guards against sending a gift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGiftSureDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivGift = null;
    target.tvCoin = null;
    target.tvGiftName = null;

    // Removing the listeners drops their references to the dialog, so the views no longer hold
    // onto it.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
