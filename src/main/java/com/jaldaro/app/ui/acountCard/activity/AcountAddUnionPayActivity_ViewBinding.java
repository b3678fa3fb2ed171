/*
 * Wires AcountAddUnionPayActivity to its layout. The constructor fills edAcount, tvSave and tvName
 * by id. tv_save and iv_back each get a DebouncingOnClickListener that passes the clicked view to
 * the activity's single onClick, which branches on the view id. unbind reverses all of this.
 */
package com.jaldaro.app.ui.acountCard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class AcountAddUnionPayActivity_ViewBinding implements Unbinder {
  private AcountAddUnionPayActivity target;

  private View viewTvSave;

  private View viewIvBack;

  public AcountAddUnionPayActivity_ViewBinding(AcountAddUnionPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcountAddUnionPayActivity_ViewBinding(final AcountAddUnionPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.edAcount = Utils.findRequiredViewAsType(source, R.id.ed_acount, "field 'edAcount'", EditText.class);
    // The tv_save lookup serves both the tvSave field and the click listener, so the same view is
    // cast and also kept in viewTvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_back is bound only for its click, so viewIvBack is the sole reference unbind can use to
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcountAddUnionPayActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAcount = null;
    target.tvSave = null;
    target.tvName = null;

    // Detaching both listeners before dropping the references means no later click reaches the
    // activity after unbind.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
