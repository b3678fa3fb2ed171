/*
 * Connects a MissCallDialog to its layout. The constructor looks up each bound view by id, stores
 * it in the dialog's fields and attaches a DebouncingOnClickListener that forwards clicks to the
 * dialog's onClick. The four clickable views are also kept in view7f0902f4 and the other three
 * view fields so that unbind can remove their listeners. unbind clears every reference and may run
 * only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class MissCallDialog_ViewBinding implements Unbinder {
  private MissCallDialog target;

  private View view7f0902f4;

  private View view7f090212;

  private View view7f090217;

  private View view7f0902da;

  /**
   * Looks the views up in the dialog window's decor view, so the dialog's content must already be
   * set when this runs.
   */
  public MissCallDialog_ViewBinding(MissCallDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissCallDialog_ViewBinding(final MissCallDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view, so each bound id must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CirImageView.class);
    view7f0902f4 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, on top of the
    // dialog's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.tvRecentTime = Utils.findRequiredViewAsType(source, R.id.tv_recent_time, "field 'tvRecentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_call, "field 'flCall' and method 'onClick'");
    target.flCall = Utils.castView(view, R.id.fl_call, "field 'flCall'", FrameLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "field 'flChat' and method 'onClick'");
    target.flChat = Utils.castView(view, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_del gets only a click listener, because the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MissCallDialog target = this.target;
    // A second unbind throws here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.mTvSex = null;
    target.tvRecentTime = null;
    target.flCall = null;
    target.flChat = null;

    // Removing the listeners drops their references to the dialog before the view fields are
    // cleared.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
