/*
 * Lists one icon per linked-account entry, loading each icon image and dimming the entries that
 * are not bound.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.login.BindOtherAccountBean;
import com.jaldaro.app.databinding.ItemBindIconBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * 设置页已绑定账号的图标，未绑定的半透明
 */
public class BindIconAdapter extends BaseRecyclerMoreAdapter<BindOtherAccountBean> {

    public BindIconAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBindIconBinding bind = ItemBindIconBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // An empty anonymous ViewHolder is enough because onBindViewHolder rebinds the item view
        // each time instead of keeping view references.
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemBindIconBinding bind = ItemBindIconBinding.bind(holder.itemView);
        BindOtherAccountBean item = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, item.getIcon(), bind.ivIcon);
        // Only is_bind equal to 1 counts as bound and shows at full opacity; 0 or any other value
        // dims the icon to 40%.
        bind.ivIcon.setAlpha(item.getIs_bind() == 1 ? 1f : 0.4f);
    }
}
