/*
 * Fragment that shows only the fans list, using the same layout as the follow/fans fragment. It
 * sets up the adapter and starts the fetch directly in init. The reply goes through the same
 * checks as in AttentionFragment: fragment still attached, same root view, same logged-in user.
 * Only then are remark names saved to UserRemarkStore and the list shown.
 */
package com.jaldaro.app.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldaro.app.base.BaseFragment
import com.jaldaro.app.bean.home.HomeListBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.databinding.FragmentAttentionBinding
import com.jaldaro.app.ui.me.adapter.MyFansAdapter
import com.jaldaro.app.utils.Shareds
import com.jaldaro.app.utils.UserRemarkStore
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response

class FansFragment : BaseFragment() {
    private lateinit var binding: FragmentAttentionBinding
    private lateinit var mAdapter: MyFansAdapter
    override fun initView(): View? {
        return null
    }
    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = FragmentAttentionBinding.inflate(inflater!!, container, false)
        return binding.root
    }

    override fun init() {
        initAdapter()
        // The fetch starts here, right after the adapter exists, rather than from initData.
        getData()
    }
    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MyFansAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getData() {
        // Values captured before the request; the callback compares them to detect a reply that is
        // no longer relevant.
        val accountId = Shareds.getInstance().userId
        val remarkRevision = UserRemarkStore.revision()
        val requestedView = binding.root
        OkGo.post<LzyResponse<HomeListBean>>("https://api.socialapp.example/user/fans_list")
            .cacheMode(CacheMode.NO_CACHE)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<HomeListBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HomeListBean>>?) {
                    // Returns without touching views or the store if the fragment was detached,
                    // its view recreated, or the account changed.
                    if (!isAdded || view != requestedView ||
                        accountId != Shareds.getInstance().userId
                    ) return
                    // A null body, data or list is treated as an empty list and shows the no-fans
                    // hint.
                    val list = response?.body()?.data?.list.orEmpty()
                    list.forEach {
                        // Uses the revision read before the request was sent.
                        UserRemarkStore.update(accountId, it.user_id, it.remark_name, remarkRevision)
                    }
                    mAdapter.updateItems(list)
                    if (list.isNotEmpty()) {
                        binding.tvNull.visibility = View.GONE
                    } else {
                        binding.tvNull.text = "暂无粉丝"
                        binding.tvNull.visibility = View.VISIBLE
                    }
                }
            })
    }
}
