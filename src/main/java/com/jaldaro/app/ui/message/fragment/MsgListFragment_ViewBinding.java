/*
 * Copies the message-list fragment's views out of its inflated layout into the fragment's fields,
 * and routes clicks on nine views to the fragment's onClick, each through a
 * DebouncingOnClickListener. Every lookup is required, so the constructor only succeeds on a view
 * tree that holds all the ids. unbind() nulls the fragment fields and detaches every listener, and
 * a second call throws. ll_fllow_call_voice and ll_open_notify are both fields and click targets,
 * so each is referenced twice: once on the fragment and once in this binding.
 */
package com.jaldaro.app.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.SlideRecyclerView;
import com.jaldaro.app.view.reward.RewardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the message-list fragment's views and nine click targets, all routed to target.onClick.
 * That handler has to tell the clicks apart by view id.
 */
public class MsgListFragment_ViewBinding implements Unbinder {

	/**
	 * Cleared by unbind() and used as its bound flag: non-null means the views and listeners are
	 * still attached.
	 */
	private MsgListFragment target;

	/**
	 * These View fields hold each click target so unbind() can remove its listener. Seven of the
	 * nine targets have no fragment field, and unbind() nulls the fragment's copies first, so only
	 * these references remain.
	 */
	private View view7f090432;

	private View viewTvOnAccostSetting;

	private View view7f090452;

	private View view7f090133;

	private View view7f090754;

	private View view7f0902f3;

	private View view7f0902e8;

	private View view7f09031a;

	private View view7f09033c;

	/**
	 * Precondition: source must contain every id looked up here. A missing id or a wrong type
	 * makes the Utils lookup throw, and no field after that point gets set.
	 */
	public MsgListFragment_ViewBinding(final MsgListFragment target, View source) {
		this.target = target;

		View view;
		target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", SlideRecyclerView.class);
		target.mRvFllowHead = Utils.findRequiredViewAsType(source, R.id.rv_fllow_head, "field 'mRvFllowHead'", RecyclerView.class);
		target.mTvFllowNum = Utils.findRequiredViewAsType(source, R.id.tv_fllow_num, "field 'mTvFllowNum'", TextView.class);
		target.mTvFllowNumNote = Utils.findRequiredViewAsType(source, R.id.tv_fllow_num_note, "field 'mTvFllowNumNote'", TextView.class);
		target.mTvFllowNote = Utils.findRequiredViewAsType(source, R.id.tv_fllow_note, "field 'mTvFllowNote'", TextView.class);
		target.mTvFllowCall = Utils.findRequiredViewAsType(source, R.id.tv_fllow_call, "field 'mTvFllowCall'", TextView.class);
		target.mTvFllowVoiceNote1 = Utils.findRequiredViewAsType(source, R.id.tv_fllow_voice_note1, "field 'mTvFllowVoiceNote1'", TextView.class);
		target.mTvFllowVoiceNote2 = Utils.findRequiredViewAsType(source, R.id.tv_fllow_voice_note2, "field 'mTvFllowVoiceNote2'", TextView.class);
		// One lookup serves two roles. The view is cast to LinearLayout for the fragment field and
		// kept as a plain View for the listener, and the description names both, so a failed
		// lookup or cast says which binding broke.
		view = Utils.findRequiredView(source, R.id.ll_fllow_call_voice, "field 'mLlFllowCallVoice' and method 'onClick'");
		target.mLlFllowCallVoice = Utils.castView(view, R.id.ll_fllow_call_voice, "field 'mLlFllowCallVoice'", LinearLayout.class);
		view7f090432 = view;
		// DebouncingOnClickListener drops further clicks until the current one's handling has been
		// posted back to the main thread, so a fast double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mLlFllowHeart = Utils.findRequiredViewAsType(source, R.id.ll_fllow_heart, "field 'mLlFllowHeart'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_open_notify, "field 'mLlOpenNotify' and method 'onClick'");
		target.mLlOpenNotify = Utils.castView(view, R.id.ll_open_notify, "field 'mLlOpenNotify'", ConstraintLayout.class);
		view7f090452 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
		target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
		target.tvDisCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDisCountTitle'", TextView.class);
		// From here on the targets only take clicks and have no fragment field, so the binding's
		// View field is the only reference this class keeps.
		view = Utils.findRequiredView(source, R.id.cl_fllow_call_video, "method 'onClick'");
		view7f090133 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_on_accost_setting, "method 'onClick'");
		viewTvOnAccostSetting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_discount_to_pay, "method 'onClick'");
		view7f090754 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_guanzhu, "method 'onClick'");
		view7f0902f3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_fensi, "method 'onClick'");
		view7f0902e8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_lookme, "method 'onClick'");
		view7f09031a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_open_push_close, "method 'onClick'");
		view7f09033c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Target is copied into a local before this.target is cleared, so the rest of the method
		// can still reach the fragment while a repeat call finds null and throws.
		MsgListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// These resets must match the fields set in the constructor. A field bound there but not
		// reset here would leave the fragment holding a view after unbind().
		target.rv_message = null;
		target.mRvFllowHead = null;
		target.mTvFllowNum = null;
		target.mTvFllowNumNote = null;
		target.mTvFllowNote = null;
		target.mTvFllowCall = null;
		target.mTvFllowVoiceNote1 = null;
		target.mTvFllowVoiceNote2 = null;
		target.mLlFllowCallVoice = null;
		target.mLlFllowHeart = null;
		target.mLlOpenNotify = null;
		target.refreshLayout = null;
		target.mRewardLayout = null;
		target.llDiscount = null;
		target.tvDisCountTitle = null;

		// Each listener is removed before its reference is dropped. The anonymous listener
		// captures target, so leaving it on the view would keep the fragment reachable from the
		// view tree. The order differs from the constructor's, which does no harm because each
		// pair stands alone.
		view7f090432.setOnClickListener(null);
		view7f090432 = null;
		viewTvOnAccostSetting.setOnClickListener(null);
		viewTvOnAccostSetting = null;
		view7f090452.setOnClickListener(null);
		view7f090452 = null;
		view7f090133.setOnClickListener(null);
		view7f090133 = null;
		view7f090754.setOnClickListener(null);
		view7f090754 = null;
		view7f0902f3.setOnClickListener(null);
		view7f0902f3 = null;
		view7f0902e8.setOnClickListener(null);
		view7f0902e8 = null;
		view7f09031a.setOnClickListener(null);
		view7f09031a = null;
		view7f09033c.setOnClickListener(null);
		view7f09033c = null;	}
}
