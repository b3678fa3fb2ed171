/*
 * Finds the progress image and message text under the source view and assigns them to
 * LoadingDialog's fields. unbind clears both fields exactly once and throws on a second call. No
 * click handlers are involved.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is not of the requested type.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.progress_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.tvMsg = null;
  }
}
