/*
 * Lists third-party account entries, and each row shows an icon, a name and a bound or unbound
 * label. The item list and context come from BaseRecyclerMoreAdapter. Rows are display only, with
 * no click handling here.
 */
package com.jaldaro.app.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.login.BindOtherAccountBean;
import com.jaldaro.app.databinding.ItemBindOtherAccountBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * 第三方账号绑定列表：图标、名称、是否已绑定
 */
public class BindOtherAccountAdapter extends BaseRecyclerMoreAdapter<BindOtherAccountBean> {

    public BindOtherAccountAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView adds the row itself.
        return new ItemViewHolder(ItemBindOtherAccountBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemBindOtherAccountBinding bind = ((ItemViewHolder) holder).bind;
        BindOtherAccountBean item = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, item.getIcon(), bind.ivImg);
        bind.tvContent.setText(item.getName());
        // Only is_bind equal to 1 reads as bound; any other value, such as 0, shows unbound.
        bind.tvStatus.setText(item.getIs_bind() == 1 ? "已绑定" : "未绑定");
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views without looking them up
     * again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemBindOtherAccountBinding bind;

        ItemViewHolder(ItemBindOtherAccountBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
