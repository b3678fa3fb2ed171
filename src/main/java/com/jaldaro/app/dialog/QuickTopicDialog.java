/*
 * getInstance copies the bean's auto_list into the fragment arguments. The pager's single page, a
 * QuickTopicFragment, is built from that list. The dialog is registered on the default EventBus
 * between onViewCreated and onDestroyView. Any QuickTextEvent posted in that span dismisses it,
 * including the one tv_hi posts with its own text.
 */
package com.jaldaro.app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.QuickTextBean;
import com.jaldaro.app.event.QuickTextEvent;
import com.jaldaro.app.ui.message.topic.QuickTopicFragment;
import com.jaldaro.app.view.BaseDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The quick replies of a chat at the bottom of the screen. A tapped reply goes out as a
 * QuickTextEvent (the chat sends it) and closes the dialog.
 */
public class QuickTopicDialog extends BaseDialogFragment {

    public static QuickTopicDialog getInstance(QuickTextBean bean) {
        ArrayList<String> list = new ArrayList<>();
        // A null bean or list yields an empty list rather than null, so the fragment receives a
        // list in every case.
        if (bean != null && bean.getAuto_list() != null) {
            list.addAll(bean.getAuto_list());
        }
        QuickTopicDialog dialog = new QuickTopicDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_quick_topic;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        TextView tvHi = view.findViewById(R.id.tv_hi);
        tvHi.setOnClickListener(v -> EventBus.getDefault().post(new QuickTextEvent(tvHi.getText().toString())));
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Only the page on screen is resumed, which with a count of 1 is the single quick-reply
        // page. getItem reads the list from the arguments each time the pager asks for the page.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return QuickTopicFragment.getInstance(getArguments().getStringArrayList("list"));
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Paired with the unregister in onDestroyView. Without that pairing, the next
        // onViewCreated would throw, as EventBus rejects a subscriber that is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // looked up with a check.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickText(QuickTextEvent event) {
        // dismissAllowingStateLoss avoids the exception that plain dismiss throws if the event
        // arrives after the host's state was saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
