/*
 * Hosts three tabs (messages, close friends, calls) in a ViewPager, with a MagicIndicator title
 * strip that drives page changes. initData builds the indicator, creates the three child
 * fragments, and installs the adapter and the page listener. Tapping a title logs an analytics
 * event, switches the page and posts a RefreshCallListEvent carrying the tab index, which
 * MsgCallFragment acts on only for index 2. Selecting tab 0 shows the more button and asks the
 * message list for its anti-fraud pop; other tabs hide the button. The more popup is created on
 * first use and dismissed in onDestroy.
 */
package com.jaldaro.app.ui.message.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.event.RefreshCallListEvent;
import com.jaldaro.app.popwindow.MsgMorePopwindow;
import com.jaldaro.app.ui.message.adapter.MsgFragmentAdapter;
import com.jaldaro.app.utils.PUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.AppCustomIndicator;
import com.jaldaro.app.view.AppCustomPagerTitle;
import com.jaldaro.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MessageNewFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_msg_more)
    ImageView ivMsgMore;

    /**
     * Pages in tab order; each index must line up with the same index in mTitle.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private MsgFragmentAdapter mFragmentAdapter;
    private MsgListFragment msgListFragment;
    /**
     * Tab titles; their count sets how many titles the navigator draws.
     */
    private List<String> mTitle = Arrays.asList("消息", "密友", "视频");
    private MsgMorePopwindow morePopwindow;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_msg_new, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a visible popup so it does not stay on screen after the fragment is destroyed.
        if (morePopwindow != null && morePopwindow.isShowing()) {
            morePopwindow.dismiss();
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        super.initData();
        initMsgFragment();
    }

    private void initMsgFragment() {
        initMagicIndicator();
        // Cleared first so a repeated call rebuilds the three pages instead of appending three
        // more.
        mFragments.clear();
        msgListFragment = MsgListFragment.getInstance();
        mFragments.add(msgListFragment);
        mFragments.add(MsgFriendFragment.getInstance());
        mFragments.add(MsgCallFragment.getInstance());
        mFragmentAdapter = new MsgFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // With three pages, a limit of 3 keeps every page alive when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setNoScroll(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tab 0 is the message list, the only page that shows the more button and triggers
                // the anti-fraud pop.
                if (i == 0) {
                    ivMsgMore.setVisibility(View.VISIBLE);
                    if (msgListFragment != null) {
                        msgListFragment.requestAntiFraudPop();
                    }
                } else {
                    ivMsgMore.setVisibility(View.GONE);
                    UmEvent.onEventObject(UmEvent.MESSAGE_PLAY_HISTORY, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_PLAY_HISTORY_NAME);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // ViewPager does not call onPageSelected for the page it starts on, so the first display
        // of tab 0 asks for the pop here. Posting defers the call until the queued UI work ahead
        // of it has run.
        if (mViewPager.getCurrentItem()==0&&msgListFragment != null) {
            mViewPager.post(()->{
                msgListFragment.requestAntiFraudPop();
            });
        }
    }

    private void initMagicIndicator() {
        // Adds 3 dp of bottom padding under the title strip.
        mMagicIndicator.setPadding(0, 0, 0, PUtil.dip2px(3));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                AppCustomPagerTitle pagerTitleView = new AppCustomPagerTitle(context, mTitle.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the tap first, then switches the page, then tells subscribers which
                        // index was chosen.
                        MessageNewFragment.this.addRepoint(index);
                        mViewPager.setCurrentItem(index);
                        // Index 2 makes MsgCallFragment auto-refresh its call list; other indexes
                        // are ignored there.
                        EventBus.getDefault().post(new RefreshCallListEvent(index));
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AppCustomIndicator appCustomIndicator = new AppCustomIndicator(context);
                return appCustomIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the title strip and indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Returns false while the pager is not bound, so callers need no null check.
     */
    public boolean isMessageTabPageSelected(int position) {
        return mViewPager != null && mViewPager.getCurrentItem() == position;
    }

    /**
     * Only tabs 1 and 2 log an event; index 0 logs nothing.
     */
    private void addRepoint(int index) {
        if (index == 1) {
            UmEvent.onEventObject("msg_loveclick", "密友列表", "密友详情");
        } else if (index == 2) {
            UmEvent.onEventObject("msg_calllog", "通话记录", "点击-通话记录");
        }
    }

    private void showMorePop() {
        // Without a host activity there is nothing to anchor the popup to.
        if (getActivity() == null) {
            return;
        }
        // Built lazily on first tap; later taps only reshow it when it is hidden, so one instance
        // is reused and never shown twice.
        if (morePopwindow == null) {
            morePopwindow = new MsgMorePopwindow(getActivity());
            morePopwindow.showAsDropDown(ivMsgMore);
        } else {
            if (!morePopwindow.isShowing()) {
                morePopwindow.showAsDropDown(ivMsgMore);
            }
        }

    }

    @OnClick({R.id.iv_msg_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_msg_more) {
            showMorePop();
        }
    }
}
