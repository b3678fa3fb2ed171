/*
 * Fragment that shows either the follow list or the fans list, chosen by an integer "type"
 * argument. newInstance stores the type in the arguments, init reads it back and picks the
 * adapter, and initData fetches the chosen list and gives it to the adapter. A response is used
 * only if the fragment is still attached, its view is still the one that sent the request, and the
 * logged-in user has not changed. Otherwise the response is dropped. Each entry's remark name is
 * then written to UserRemarkStore.
 */
package com.jaldaro.app.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldaro.app.base.BaseFragment
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter
import com.jaldaro.app.bean.home.HomeListBean
import com.jaldaro.app.bean.home.ItemUserInfoBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.databinding.FragmentAttentionBinding
import com.jaldaro.app.ui.me.adapter.MyAttentionAdapter
import com.jaldaro.app.ui.me.adapter.MyFansAdapter
import com.jaldaro.app.utils.UserRemarkStore
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response

class AttentionFragment : BaseFragment() {

    private lateinit var binding: FragmentAttentionBinding

    companion object {
        const val ATTENTION_TYPE = 0 // 关注
        const val FANS_TYPE = 1 // 粉丝
    }

    /**
     * 0 gives the follow list; any other value gives the fans list. It is set from the arguments
     * in init.
     */
    private var mType = 0
    private lateinit var mAdapter: BaseRecyclerMoreAdapter<ItemUserInfoBean>

    override fun initView(): View? {
        return null
    }

    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = FragmentAttentionBinding.inflate(inflater!!, container, false)
        return binding.root
    }

    /**
     * Returns a new fragment with the type stored under "type", not the receiver. The receiver is
     * only used to reach this method.
     */
    fun newInstance(type: Int): AttentionFragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        val fragment = AttentionFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun init() {
        // Needs the fragment to have arguments, or the !! throws. If a bundle exists without
        // "type", getInt returns 0 and the follow list is used.
        mType = arguments?.getInt("type")!!
        initAdapter()
    }

    override fun initData() {
        getData()
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Both adapters are cast to the shared base type so getData can call updateItems without
        // knowing which list is shown.
        mAdapter = if (mType == 0)
            MyAttentionAdapter(mContext) as BaseRecyclerMoreAdapter<ItemUserInfoBean>
        else
            MyFansAdapter(mContext) as BaseRecyclerMoreAdapter<ItemUserInfoBean>
        binding.recyclerView.adapter = mAdapter
    }

    private fun getData() {
        // Account, remark revision and root view are captured before the request so the callback
        // can compare them against the state at reply time.
        val accountId = com.jaldaro.app.utils.Shareds.getInstance().userId
        val remarkRevision = UserRemarkStore.revision()
        val requestedView = binding.root
        OkGo.post<LzyResponse<HomeListBean>>(
            if (mType == 0) "https://api.socialapp.example/user/follow_list" else "https://api.socialapp.example/user/fans_list"
        )
            .cacheMode(CacheMode.NO_CACHE)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<HomeListBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HomeListBean>>?) {
                    // Drops replies that arrive after detachment, after the view was recreated, or
                    // after a switch to another account. This keeps stale data out of the new
                    // screen and the store.
                    if (!isAdded || view != requestedView ||
                        accountId != com.jaldaro.app.utils.Shareds.getInstance().userId
                    ) return
                    // A missing body, data or list becomes an empty list, which shows the empty
                    // hint below.
                    val list = response?.body()?.data?.list.orEmpty()
                    list.forEach {
                        // Passes the revision read before the request, not the revision at reply
                        // time.
                        UserRemarkStore.update(accountId, it.user_id, it.remark_name, remarkRevision)
                    }
                    mAdapter.updateItems(list)
                    if (list.isNotEmpty()) {
                        binding.tvNull.visibility = View.GONE
                    } else {
                        // Only the fans type replaces the hint text; the follow type keeps the
                        // text from the layout.
                        if (mType == 1) {
                            binding.tvNull.text = "暂无粉丝"
                        }
                        binding.tvNull.visibility = View.VISIBLE
                    }
                }
            })
    }
}
