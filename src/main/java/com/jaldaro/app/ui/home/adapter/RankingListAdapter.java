/*
 * Renders ranking entries as item_ranking rows, numbered from 1 by position. The value is labelled
 * as wealth when the rank type is 2 and as charm otherwise. Callers pass a list through
 * setRankListBeans, which hands it to the base adapter's updateItems. Tapping a row opens that
 * user's detail screen.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.RankListBean;
import com.jaldaro.app.databinding.ItemRankingBinding;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.util.List;

/**
 * Rows of one ranking list: place, avatar, name, sex and age, and the charm (rank_type 1) or rich
 * (rank_type 2) value.
 */
public class RankingListAdapter extends BaseRecyclerMoreAdapter<RankListBean.ListBean> {

    /**
     * A value of 2 picks the wealth label. Any other value, 3 included, gets the charm label.
     */
    private final int rankType;

    public RankingListAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    public void setRankListBeans(List<RankListBean.ListBean> list) {
        updateItems(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRankingBinding bind = ItemRankingBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. The binding
        // is not stored; it is rebuilt from itemView on each bind.
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemRankingBinding bind = ItemRankingBinding.bind(holder.itemView);
        RankListBean.ListBean item = mDatas.get(position);
        // The place is the position plus one, so the list must arrive already sorted by rank.
        bind.tvId.setText(String.valueOf(position + 1));
        ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivHead);
        VipNickTextViewUtil.setTextData(bind.tvName, item.getNick_name(), item.getIs_vip() == 1);
        // Gender 1 takes the sex_bog_bg background; every other value takes sex_bg.
        bind.tvSex.setBackgroundResource(item.getGender() == 1 ? R.mipmap.sex_bog_bg : R.mipmap.sex_bg);
        bind.tvSex.setText("" + item.getAge());
        // A null value shows as 0. For example, rank type 2 with a null value gives "财富值 0".
        bind.tvHint.setText((rankType == 2 ? "财富值 " : "魅力值 ") + (item.getValue() == null ? "0" : item.getValue()));
        // The listener is reset on every bind, so a recycled row opens the user it now shows.
        holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, item.getUser_id()));
    }
}
