package com.jaldaro.app.ui.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views and the tv_add_friend click handler. unbind() reverses this and can run only
 * once per binding.
 */
public class MsgFriendFragment_ViewBinding implements Unbinder {

	private MsgFriendFragment target;

	private View view7f090265;

	public MsgFriendFragment_ViewBinding(final MsgFriendFragment target, View source) {
		this.target = target;

		View view;
		target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.tv_null = Utils.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
		// tv_add_friend has no field on the fragment. This binding is the only holder, kept so unbind()
		// can detach its listener.
		view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onClick'");
		view7f090265 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MsgFriendFragment target = this.target;
		// A second unbind() finds target already null and throws, so callers must unbind exactly
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvContent = null;
		target.mRefreshLayout = null;
		target.tv_null = null;

		// The anonymous listener captures the fragment. Clearing it stops the view from keeping
		// the fragment reachable.
		view7f090265.setOnClickListener(null);
		view7f090265 = null;	}
}
