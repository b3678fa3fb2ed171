/*
 * Activity holding a three-page pager: a MsgFriendFragment page, then follow and fans pages built
 * from AttentionFragment. A page-change callback records the selected index. onResume uses that
 * index to reload only the visible page, and only if its view already exists. The activity
 * observes the MessageEvent singleton and finishes when it gets an EventBean whose index is true.
 * It removes itself as an observer in onDestroy.
 */
package com.jaldaro.app.ui.friends

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jaldaro.app.R
import com.jaldaro.app.base.BaseActivity
import com.jaldaro.app.bean.main.MessageEvent
import com.jaldaro.app.databinding.ActivityFriendsBinding
import com.jaldaro.app.eventbean.EventBean
import com.jaldaro.app.ui.message.fragment.MsgFriendFragment
import com.jaldaro.app.utils.CommonNavigatorUtil
import java.util.Observable
import java.util.Observer

class FriendsActivity : BaseActivity<ActivityFriendsBinding>(), Observer {
    /**
     * createFragment returns these stored instances by index, so the order here decides which page
     * sits at each position.
     */
    val fragmentList = ArrayList<Fragment>()
    private var msgFriend: MsgFriendFragment? = null
    private var attention: AttentionFragment? = null
    private var fans: AttentionFragment? = null
    /**
     * Set by the page-change callback and read in onResume to pick which page to refresh.
     */
    private var pos = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_friends
    }

    override fun init() {
        // Paired with deleteObserver in onDestroy.
        MessageEvent.getInstance().addObserver(this)

        bind.close.setOnClickListener {
            finish()
        }
        // The indicator titles 密友, 关注, 粉丝 map to fragmentList indices 0, 1 and 2.
        initAdapter()
        //初始化指示器
        CommonNavigatorUtil.setNavigator(bind.magicIndicator, listOf("密友", "关注", "粉丝"), bind.viewPager)
    }

    private fun initAdapter() {
        msgFriend = MsgFriendFragment.getInstance()
        attention = AttentionFragment().newInstance(AttentionFragment.ATTENTION_TYPE)
        fans = AttentionFragment().newInstance(AttentionFragment.FANS_TYPE)
        fragmentList.add(msgFriend!!)
        fragmentList.add(attention!!)
        fragmentList.add(fans!!)
        //创建适配器
        val adapter1: FragmentStateAdapter = object : FragmentStateAdapter(this@FriendsActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        bind.viewPager.adapter = adapter1
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pos = position
            }
        })
        // With three pages, a limit of 3 keeps every page created once it is built.
        bind.viewPager.offscreenPageLimit = 3
    }

    override fun onResume() {
        super.onResume()
        when (pos) {
            // The view check skips a page whose view has not been created yet, so initData never
            // runs before its binding exists.
            0 -> msgFriend?.takeIf { it.view != null }?.initData()
            1 -> attention?.takeIf { it.view != null }?.initData()
            2 -> fans?.takeIf { it.view != null }?.initData()
        }
    }

    /**
     * Only a MessageEvent.MyObservable notice carrying an EventBean with index true closes the
     * activity; anything else is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is MessageEvent.MyObservable) {
            if (arg is EventBean) {
                if (arg.index) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (msgFriend!= null) {
            msgFriend=null
        }
        if (attention!= null) {
            attention=null
        }
        if (fans != null) {
            fans =null
        }
        // Removes this activity from the singleton's observers so no further updates reach it
        // after destruction.
        MessageEvent.getInstance().deleteObserver(this)
    }
}
