/*
 * Generated binding that finds rv_list in the inflated view and assigns it to the popup's rvList
 * field; unbind clears that field.
 */
package com.jaldaro.app.popwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ChatMenuPopWindow_ViewBinding implements Unbinder {
  private ChatMenuPopWindow target;

  public ChatMenuPopWindow_ViewBinding(ChatMenuPopWindow target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatMenuPopWindow target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
