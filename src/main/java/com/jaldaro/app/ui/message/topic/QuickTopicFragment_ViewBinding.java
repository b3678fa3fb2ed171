/*
 * Butterknife view binding for QuickTopicFragment. The constructor puts the required rv_list view
 * into mRvList and fails if it is absent. unbind() clears the field and throws if it is called a
 * second time.
 */
package com.jaldaro.app.ui.message.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class QuickTopicFragment_ViewBinding implements Unbinder {
  private QuickTopicFragment target;

  public QuickTopicFragment_ViewBinding(QuickTopicFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
