package com.jaldaro.app.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.utils.Shareds;

/**
 * Moments of one user, drawn like the moments feed (item_dynamic_new). from names the list, so
 * videos of two lists on screen keep apart play tags.
 */
public class DynamicListAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

    private final String from;

    public DynamicListAdapter(Context context, String from) {
        super(context);
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicItemAdapter.DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicItemAdapter.DynamicItemViewHolder viewHolder = (DynamicItemAdapter.DynamicItemViewHolder) holder;
        DynamicListBean.ListBean bean = mDatas.get(position);
        // Own moments are drawn without the follow and chat actions (type 2).
        viewHolder.setDynamicType(bean.getUser_id() == Shareds.getInstance().getUserId() ? 2 : 0);
        viewHolder.bind(bean, position);
        viewHolder.mVideoPlayer.setPlayTag(from + position);
    }
}
