/*
 * Binds the gift-wall activity's title, nickname, total line, gift grid and head image to its
 * fields. Clicks on iv_head and iv_back go through debouncing listeners to the activity's onClick.
 * Both clickable views are kept here so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.jaldaro.app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class UserGiftWallActivity_ViewBinding implements Unbinder {
  private UserGiftWallActivity target;

  private View view7f0902f4;

  private View view7f0902ae;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the lookups
   * throw.
   */
  public UserGiftWallActivity_ViewBinding(UserGiftWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserGiftWallActivity_ViewBinding(final UserGiftWallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvTotalNote = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'mTvTotalNote'", TextView.class);
    target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRvGift'", RecyclerView.class);
    // iv_head is found once, type-checked as a CirImageView and stored in mHead, and the same view
    // then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mHead' and method 'onClick'");
    target.mHead = Utils.castView(view, R.id.iv_head, "field 'mHead'", CirImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGiftWallActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNick = null;
    target.mTvTotalNote = null;
    target.mRvGift = null;
    target.mHead = null;

    // Removing the listeners drops the closures that hold the activity before the view references
    // are cleared.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
