/*
 * Binds one search result row per user bean: avatar, nickname, an ID line, a gender icon, an
 * age-and-city line and an online badge. A tap on a row is passed, as its adapter position, to a
 * single optional listener set from outside.
 */
package com.jaldaro.app.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.search.SearchUserBean;
import com.jaldaro.app.databinding.ItemSearchUserBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * Users found by one search: avatar, name, ID, gender, age and city, and whether online.
 */
public class SearchUserAdapter extends BaseRecyclerMoreAdapter<SearchUserBean> {

    private OnItemClickListener onItemClickListener;

    public SearchUserAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchUserBinding bind = ItemSearchUserBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSearchUserBinding bind = ItemSearchUserBinding.bind(holder.itemView);
        SearchUserBean user = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, user.avatar, bind.ivAvatar);
        bind.tvNickName.setText(user.nick_name);
        // Falls back to the numeric user_id when profile_id is null or empty. For example,
        // profile_id "" with user_id 42 shows "ID: 42".
        bind.tvProfileId.setText("ID: " + (TextUtils.isEmpty(user.profile_id) ? String.valueOf(user.user_id) : user.profile_id));
        // Gender 1 gets the sex_nan icon; every other value gets sex_w_g.
        bind.ivGender.setImageResource(user.gender == 1 ? R.mipmap.sex_nan : R.mipmap.sex_w_g);
        // The " · city" part is dropped when the city is null or empty. For example, age 25 with
        // no city gives "25岁".
        bind.tvInfo.setText(user.age + "岁" + (TextUtils.isEmpty(user.city) ? "" : " · " + user.city));
        // The badge shows only when online is 1 and show_online is null or non-zero. A show_online
        // of 0 hides it even for an online user.
        boolean online = user.online == 1 && (user.show_online == null || user.show_online != 0);
        bind.ivOnline.setVisibility(online ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows move; it is RecyclerView.NO_POSITION for a row that is being
                // removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
