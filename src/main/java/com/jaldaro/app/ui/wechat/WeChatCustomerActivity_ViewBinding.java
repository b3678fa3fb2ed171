/*
 * Binds WeChatCustomerActivity's four views from a root view and routes its input. A long press on
 * the QR image goes to onLongClick, and taps on back and copy go to onClick through a debouncing
 * listener. The three views that carry listeners are kept in fields so that unbind can detach
 * them, clear the target's view fields and drop the target, and a second unbind throws.
 */
package com.jaldaro.app.ui.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class WeChatCustomerActivity_ViewBinding implements Unbinder {
  private WeChatCustomerActivity target;

  /**
   * Holds the long-clickable QR image so unbind can remove its listener.
   */
  private View view7f090431;

  private View view7f0904d9;

  private View view7f0906a4;

  public WeChatCustomerActivity_ViewBinding(WeChatCustomerActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatCustomerActivity_ViewBinding(final WeChatCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWechatText = Utils.findRequiredViewAsType(source, R.id.tv_wechat_text, "field 'tvWechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWeChat' and method 'onLongClick'");
    target.ivWeChat = Utils.castView(view, R.id.iv_wechat, "field 'ivWeChat'", ImageView.class);
    view7f090431 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick();
        // Returning true consumes the long press, so no click is also delivered to the image.
        return true;
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_wechat_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0904d9 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back
    // or copy calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatCustomerActivity target = this.target;
    // Clearing target first makes any later unbind hit this exception instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWechatText = null;
    target.ivWeChat = null;
    target.tvNote = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    view7f090431.setOnLongClickListener(null);
    view7f090431 = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
  }
}
